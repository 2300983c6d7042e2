package oracle.standin.functions;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

/** Oracle stand-in: the MANU_CXA synonym of the CXA.P_MANU_CXA package, the functions the SQL calls under that name. */
public class MANU_CXA {

	/** converte_moeda_ref_sum(amount, currency): as CXA.P_MANU_CXA.CONVERTE_MOEDA_REF, for a sum. */
	public static BigDecimal CONVERTE_MOEDA_REF_SUM(Connection connection, BigDecimal valor, Integer cdMoeda) throws SQLException {
		return CXA.P_MANU_CXA_CONVERTE_MOEDA_REF(connection, valor, cdMoeda);
	}

	/** valor_pago(account, item): what was received for the item (its receipts), 0 when nothing. */
	public static BigDecimal VALOR_PAGO(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		String pago = Lookup.value(connection, "SELECT NVL(SUM(VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS WHERE NR_CONTA = ? AND ITEM_CONTA = ?",
				nrConta, itemConta);
		return pago == null ? BigDecimal.ZERO : new BigDecimal(pago);
	}

	/** devolve_ds_propina(product): the fee product's description. */
	public static String DEVOLVE_DS_PROPINA(Connection connection, Integer cdProduto) throws SQLException {
		return Lookup.value(connection, "SELECT DS_PRODUTO FROM CXA.T_PRODUTOS WHERE CD_PRODUTO = ?", cdProduto);
	}

	/** item_divida(account, item): 'S' when the item is in debt (past its due date, not paid in full: CXA.V_VWITEMS_DIVIDA), else 'N'. */
	public static String ITEM_DIVIDA(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		return Lookup.value(connection, "SELECT ITEM_CONTA FROM CXA.V_VWITEMS_DIVIDA WHERE NR_CONTA = ? AND ITEM_CONTA = ?", nrConta, itemConta) != null
				? "S" : "N";
	}

	/** valor_pago_ref(account, item): as CXA.P_MANU_CXA.VALOR_PAGO_REF. */
	public static BigDecimal VALOR_PAGO_REF(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		return CXA.P_MANU_CXA_VALOR_PAGO_REF(connection, nrConta, itemConta);
	}

	/** item_pago(account, item): as CXA.P_MANU_CXA.ITEM_PAGO. */
	public static String ITEM_PAGO(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		return CXA.P_MANU_CXA_ITEM_PAGO(connection, nrConta, itemConta);
	}
}
