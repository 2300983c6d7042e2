package oracle.standin.functions;

import java.sql.Connection;
import java.sql.SQLException;

/** Oracle stand-in: the MANU_CSH synonym of the CSH.P_MANU_CSH package, the functions the SQL calls under that name. */
public class MANU_CSH {

	/** devolve_ds_tbsala(cd_sala): the room's description. */
	public static String DEVOLVE_DS_TBSALA(Connection connection, Long cdSala) throws SQLException {
		return Lookup.value(connection, "SELECT DS_SALA FROM CSH.T_TBSALA WHERE CD_SALA = ?", cdSala);
	}
}
