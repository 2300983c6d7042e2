package oracle.standin.functions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;

/**
 * Oracle stand-in: the CXA schema's PL/SQL package functions (current accounts, fees, Multibanco
 * references), computed from their arguments and the tables. Amounts convert to the reference
 * currency (CXA.T_MOEDAS.CD_REFERENCIA = 'S') by the currency's VL_CAMBIO.
 */
public class CXA {

	/** p_manu_cxa.desc_moeda_ref(amount): the amount as text in the reference currency, e.g. "1,234.50 EUR". */
	public static String P_MANU_CXA_DESC_MOEDA_REF(Connection connection, BigDecimal valor) throws SQLException {
		return valor == null ? null : String.format(Locale.US, "%,.2f", valor) + " "
				+ Lookup.value(connection, "SELECT DS_SIGLA FROM CXA.T_MOEDAS WHERE CD_REFERENCIA = ?", "S");
	}

	/** p_manu_cxa.converte_moeda_ref(amount, currency): the amount in the reference currency. */
	public static BigDecimal P_MANU_CXA_CONVERTE_MOEDA_REF(Connection connection, BigDecimal valor, Integer cdMoeda) throws SQLException {
		String cambio = Lookup.value(connection, "SELECT VL_CAMBIO FROM CXA.T_MOEDAS WHERE CD_MOEDA = ?", cdMoeda);
		return valor == null || cambio == null ? null : valor.multiply(new BigDecimal(cambio)).setScale(2, RoundingMode.HALF_UP);
	}

	/** p_manu_cxa.item_pago(account, item): 'S' when what was received covers the item's total, else 'N'. */
	public static String P_MANU_CXA_ITEM_PAGO(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		String total = Lookup.value(connection, "SELECT VL_TOTAL FROM CXA.T_ITEMSCC WHERE NR_CONTA = ? AND ITEM_CONTA = ?", nrConta, itemConta);
		return total != null && MANU_CXA.VALOR_PAGO(connection, nrConta, itemConta).compareTo(new BigDecimal(total)) >= 0 ? "S" : "N";
	}

	/** p_manu_cxa.data_extracto(account, item): the date of the item's last receipt, or null. */
	public static Timestamp P_MANU_CXA_DATA_EXTRACTO(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		String data = Lookup.value(connection, "SELECT MAX(DT_RECEBIMENTO) FROM CXA.T_RECEB_ITEMS WHERE NR_CONTA = ? AND ITEM_CONTA = ?",
				nrConta, itemConta);
		return data == null ? null : Timestamp.valueOf(data);
	}

	/** p_manu_cxa.devolve_ds_item_facturado(flag): whether the item was invoiced, in words. */
	public static String P_MANU_CXA_DEVOLVE_DS_ITEM_FACTURADO(String itemFacturado) {
		return "S".equals(itemFacturado) ? "Facturado" : "Não facturado";
	}

	/** p_manu_cxa.valor_pago_ref(account, item): what was received for the item, in the reference currency. */
	public static BigDecimal P_MANU_CXA_VALOR_PAGO_REF(Connection connection, Long nrConta, Long itemConta) throws SQLException {
		String moeda = Lookup.value(connection, "SELECT CD_MOEDA FROM CXA.T_ITEMSCC WHERE NR_CONTA = ? AND ITEM_CONTA = ?", nrConta, itemConta);
		return P_MANU_CXA_CONVERTE_MOEDA_REF(connection, MANU_CXA.VALOR_PAGO(connection, nrConta, itemConta),
				moeda == null ? null : Integer.valueOf(moeda));
	}

	/** p_manu_cxa.devolve_entidade(institution): the Multibanco entity number of the financial institution. */
	public static String P_MANU_CXA_DEVOLVE_ENTIDADE(Connection connection, Integer idIFinanceira) throws SQLException {
		return Lookup.value(connection, "SELECT NR_ENTIDADE FROM CXA.T_IFINANCEIRAS WHERE ID_IFINANCEIRA = ?", idIFinanceira);
	}

	/** p_calc_referenciasmb.referenciamb(institution, account, item): the item's active Multibanco reference, formatted. */
	public static String P_CALC_REFERENCIASMB_REFERENCIAMB(Connection connection, Integer idIFinanceira, Long nrConta, Long itemConta)
			throws SQLException {
		return Lookup.value(connection, "SELECT R.REFERENCIA_FMT FROM CXA.T_REFERENCIA_ITEMSCC RI, CXA.T_REFERENCIAS R WHERE RI.ID_IFINANCEIRA = ? "
				+ "AND RI.NR_CONTA = ? AND RI.ITEM_CONTA = ? AND R.ID_IFINANCEIRA = RI.ID_IFINANCEIRA AND R.NR_REFERENCIA = RI.NR_REFERENCIA "
				+ "AND R.CD_ESTADO = 'A'", idIFinanceira, nrConta, itemConta);
	}

	/** valida_propina(item type): 'S' for a fee ('P'), else 'N'. */
	public static String VALIDA_PROPINA(String cdTipoItem) {
		return "P".equals(cdTipoItem) ? "S" : "N";
	}

	/** p_manu_cxa.cc_aluno(course, student): the student's current account (CXA.T_CONTASCC). */
	public static Long P_MANU_CXA_CC_ALUNO(Connection connection, Integer cdCurso, Long cdAluno) throws SQLException {
		String conta = Lookup.value(connection, "SELECT NR_CONTA FROM CXA.T_CONTASCC WHERE CD_CURSO = ? AND CD_ALUNO = ?", cdCurso, cdAluno);
		return conta == null ? null : Long.valueOf(conta);
	}

	/**
	 * p_calc_multas.devolve_valor_calc_multa(account, item, date): the fine the item incurs at date,
	 * its surcharge percentage (PCT_ACRESCIMO) of what is still owed when it falls due before date; 0
	 * when not overdue or paid.
	 */
	public static BigDecimal P_CALC_MULTAS_DEVOLVE_VALOR_CALC_MULTA(Connection connection, Long nrConta, Long itemConta, Timestamp data)
			throws SQLException {
		String multa = Lookup.value(connection, "SELECT CASE WHEN TRUNC(DT_VENCIMENTO) < TRUNC(CAST(? AS TIMESTAMP)) THEN ROUND(DIVIDA * PCT_ACRESCIMO / 100, 2) ELSE 0 END "
				+ "FROM CXA.V_VWITEMSCC WHERE NR_CONTA = ? AND ITEM_CONTA = ?", data, nrConta, itemConta);
		return multa == null ? BigDecimal.ZERO : new BigDecimal(multa);
	}
}
