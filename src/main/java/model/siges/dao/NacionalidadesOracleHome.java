/*
 * Looks up one country by its code in SIGES.T_TBNACIONA. It opens and closes a Siges connection on
 * each call and maps the row onto NacionalidadesData through DaoHome's curRowData. getHome returns
 * the single eagerly built instance.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/** Countries and nationalities (SIGES.T_TBNACIONA). */
public class NacionalidadesOracleHome extends DaoHome<NacionalidadesData> {

	private static final String Q_FIND_BY_ID = "SELECT ISO AS ISO, DS_PAIS AS DsPais, DS_NACIONALIDADE AS DsNacionalidade FROM SIGES.T_TBNACIONA WHERE CD_NACIONA = ?";

	private static final NacionalidadesOracleHome instance = new NacionalidadesOracleHome();

	public static NacionalidadesOracleHome getHome() {
		return instance;
	}

	/** The country, or null. */
	public NacionalidadesData findById(Integer cdNaciona) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			// cdNaciona must not be null, since setInt unboxes it. When several rows match, only
			// the first is read.
			stat.setInt(1, cdNaciona);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, NacionalidadesData.class) : null;
		}
	}
}
