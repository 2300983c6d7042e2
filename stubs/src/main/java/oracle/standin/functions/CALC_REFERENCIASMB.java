package oracle.standin.functions;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

/** Oracle stand-in: the CALC_REFERENCIASMB synonym of the CXA.P_CALC_REFERENCIASMB package, the functions the SQL calls under that name. */
public class CALC_REFERENCIASMB {

	private static final String ITEMS = " FROM CXA.T_REFERENCIA_ITEMSCC RI, CXA.T_ITEMSCC I, CXA.T_MOEDAS M WHERE RI.ID_IFINANCEIRA = ? "
			+ "AND RI.NR_REFERENCIA = ? AND I.NR_CONTA = RI.NR_CONTA AND I.ITEM_CONTA = RI.ITEM_CONTA AND M.CD_MOEDA = I.CD_MOEDA";

	/** valor_refmb(institution, reference): the total of the reference's items, in the reference currency. */
	public static BigDecimal VALOR_REFMB(Connection connection, Integer idIFinanceira, Long nrReferencia) throws SQLException {
		return new BigDecimal(Lookup.value(connection, "SELECT NVL(SUM(I.VL_TOTAL * M.VL_CAMBIO), 0)" + ITEMS, idIFinanceira, nrReferencia));
	}

	/** valor_pago_refmb(institution, reference): what was received for the reference's items, in the reference currency. */
	public static BigDecimal VALOR_PAGO_REFMB(Connection connection, Integer idIFinanceira, Long nrReferencia) throws SQLException {
		return new BigDecimal(Lookup.value(connection, "SELECT NVL(SUM(M.VL_CAMBIO * (SELECT NVL(SUM(R.VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS R "
				+ "WHERE R.NR_CONTA = I.NR_CONTA AND R.ITEM_CONTA = I.ITEM_CONTA)), 0)" + ITEMS, idIFinanceira, nrReferencia));
	}
}
