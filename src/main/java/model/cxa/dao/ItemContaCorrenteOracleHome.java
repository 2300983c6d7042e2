package model.cxa.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.ContaCorrenteData;
import model.cxa.DocumentoData;
import model.cxa.ItemContaCorrenteData;

import util.sql.OrderByClause;

/**
 * Implementaï¿½ï¿½o do Home especï¿½fico para o Oracle.
 */
public class ItemContaCorrenteOracleHome extends ItemContaCorrenteHome {
	/**
	 * Query para retornar a contagem de todos os itens que cumpram determinados requisitos.
	 */
	private static final String A_Q_COUNT_ITEMS = "select count(*) FROM CXA.T_ITEMSCC ITEMCC WHERE 1=1";

	/**
	 * Query para retornar todos os itens que cumpram determinados requisitos.
	 */
	private static final String A_Q_FIND_BY_CONTA_RECEB = "select unique items.ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(items.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(items.TOTAL, items.CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(items.TOTAL, items.CD_MOEDA)) as DescTotal, "
			+ "items.DS_ITEM as Descricao, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(items.NR_CONTA, items.ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(items.NR_CONTA, items.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento, "
			+ "items.CD_TIPO_ITEM as Tipo, " + "items.CD_PRODUTO as Produto, " + "items.NR_ITEM as NumItem "
			+ "from cxa.T_RECEB_ITEMS recebitems, cxa.V_VWITEMSCC items "
			+ "where recebitems.NR_CONTA=? and NR_RECEBIMENTO=? " + "and items.NR_CONTA=recebitems.NR_CONTA "
			+ "and recebitems.ITEM_CONTA=items.ITEM_CONTA";

	/**
	 * Query para devolver os totais sobre os itens da conta
	 */
	private static final String A_Q_FIND_TOTAIS = "SELECT P.NR_CONTA as  CodConta ,"
			+ "P.ITEM_CONTA as ItemConta ," + "P.DS_ITEM as Descricao , "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,P.NR_CONTA,P.ITEM_CONTA) as RefMB ,"
			+ "P.TOTAL as Total ,"
			+ "P.TOTAL_FALTA as TotalDivida ,"
			+ "P.RECEBIDO as TotalPago ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL) as DescTotal ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL_FALTA) as DescTotalDivida ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.RECEBIDO) as DescTotalPago ,"
			+ "TO_CHAR(p.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento ,"
			+ "siges.p_manu_siges.dias_uteis(p.DT_VENCIMENTO,sysdate) as Atraso ,"
			+ "cxa.p_manu_cxa.ITEM_PAGO(p.NR_CONTA,P.ITEM_CONTA) as Pago ,"
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(p.NR_CONTA,P.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento ,"
			+ "siges.p_calc.lect_formatado(p.CD_LECT_ALU) as  AnoLectivo ," + "P.CD_TIPO_ITEM as Tipo ,"
			+ "P.CD_PRODUTO as  Produto ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = P.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = P.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = P.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = P.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = P.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = P.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = P.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "NR_ITEM as NumItem FROM   VWITEMS_DIVIDA P  " + "WHERE    P.CD_ANULADO     = 'N' ";

	/**
	 * Condicao para devolver apenas os itens com data de vencimento igual ou superior a data actual.
	 */
	private static final String A_WHERE_DATE_VALID = " AND trunc(ITEMCC.DT_VENCIMENTO) >= trunc (sysdate)";

	/**
	 * Condicao pelo numero da conta corrente do item.
	 */
	private static final String A_WHERE_NR_CONTA = " AND ITEMCC.NR_CONTA = ?";

	/**
	 * Condicao pelo numero da conta corrente da referencia do item.
	 */
	private static final String COUNT_WHERE_NR_CONTA = " AND REFITEM.NR_CONTA = ?";

	/**
	 * Instï¿½ncia ï¿½nica desta classe.
	 */
	private static ItemContaCorrenteOracleHome instance = new ItemContaCorrenteOracleHome();

	/**
	 * Ordenacao pelo numero da referencia MB e pela data de vencimento.
	 */
	private static final String ORDERBY_NR_REFMB = " ORDER BY  REFER.NR_REFERENCIA, ITEMCC.DT_VENCIMENTO ASC";

	/**
	 * Query para retornar a contagem de todos os itens que cumpram determinados requisitos.
	 */
	private static final String Q_COUNT_BY_CONTA_PROPINA = "select count(*) FROM CXA.T_ITEMSCC ITEMCC WHERE 1=1 AND ITEMCC.NR_CONTA = ? AND ITEMCC.CD_PRODUTO = ? AND ITEMCC.CD_TIPO_ITEM = 'P'";

	/**
	 * Query para contar os itens de uma conta para um recebimento.
	 */
	private static final String Q_COUNT_BY_CONTA_RECEB = "select count(*) from ("
			+ "select unique items.ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(items.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(items.TOTAL, items.CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(items.TOTAL, items.CD_MOEDA)) as DescTotal, "
			+ "items.DS_ITEM as Descricao, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(items.NR_CONTA, items.ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(items.NR_CONTA, items.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento, "
			+ "items.CD_TIPO_ITEM as Tipo, " + "items.CD_PRODUTO as Produto, " + "items.NR_ITEM as NumItem "
			+ "from cxa.T_RECEB_ITEMS recebitems, cxa.V_VWITEMSCC items "
			+ "where recebitems.NR_CONTA=? and NR_RECEBIMENTO=? " + "and items.NR_CONTA=recebitems.NR_CONTA "
			+ "and recebitems.ITEM_CONTA=items.ITEM_CONTA" + ")";

	/**
	 * Query para contar os itens da divida de um contaCorrente.
	 */
	private static final String Q_COUNT_ITEMS_DIVIDA = "SELECT count(*) from cxa.V_VWITEMS_DIVIDA where NR_CONTA=? AND CD_TIPO_ITEM <> 'M'";

	/**
	 * Query para retornar a contagem de todos os itens que cumpram determinados requisitos.
	 */
	private static final String Q_COUNT_ITEMS_REFMB = "select count(*) FROM CXA.T_REFERENCIA_ITEMSCC REFITEM WHERE 1=1";

	/**
	 * Query para retornar a contagem de todos os itens que cumpram determinados requisitos.
	 */
	private static final String Q_COUNT_PROPINAS_BY_CONTA_LECTIVO = "select count(*) FROM CXA.T_ITEMSCC ITEMCC "
			+ "WHERE 1=1 AND ITEMCC.NR_CONTA = ? " + "AND ITEMCC.CD_TIPO_ITEM='P' " + "AND ITEMCC.CD_LECT_ALU = ? " + "AND ITEM_ACERTO IS NULL ";

	/**
	 * Query para contar todos os itens da divida de um conta que sejam propinas.
	 */
	private static final String Q_COUNT_PROPINAS_DIVIDA = "select count(*) from cxa.V_VWITEMS_DIVIDA "
			+ "where CD_TIPO_ITEM = 'P' and NR_CONTA=?";

	/**
	 * Query para contar todos os itens a vencer (propinas) de uma conta.
	 */
	private static final String Q_COUNT_PROPINAS_VENCER = "select count(*) from cxa.V_VWITEMSCC "
			+ "where CD_TIPO_ITEM = 'P' and NR_CONTA=? and "
			+ "trunc(DT_VENCIMENTO) between trunc(sysdate) and trunc(SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate, ?))";

	/**
	 * Query para devolver todos os itens que cumpram determinados requisitos.
	 */
	private static final String Q_FIND = "select "
			+ "NR_CONTA as CodConta, "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, "
			+ "ITEM_CONTA as ItemConta, TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, "
			+ "TOTAL AS TotalValor, cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, "
			+ "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, "
			+ "CD_PRODUTO as Produto, "
			+ "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA )) as DescTotalDivida "
			+ "FROM CXA.V_VWITEMSCC ITEMCC WHERE 1=1 ";

	/**
	 * Query para devolver o item que corresponde ï¿½ conta e ï¿½ referï¿½ncia de item que sï¿½o passados.
	 */
	private static final String Q_FIND_BY_CONTA_ITEM = "select "
			+ "NR_CONTA as CodConta, "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, "
			+ "ITEM_CONTA as ItemConta, TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, "
			+ "TOTAL AS TotalValor, cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, "
			+ "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, "
			+ "CD_PRODUTO as Produto, "
			+ "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA )) as DescTotalDivida "
			+ "FROM CXA.V_VWITEMSCC ITEMCC WHERE 1=1 " + " AND ITEMCC.NR_CONTA = ? AND ITEMCC.ITEM_CONTA = ?";

	/**
	 * Query para devolver os itens que correspondam ï¿½ conta e ao cï¿½digo da propina que sï¿½o passados.
	 */
	private static final String Q_FIND_BY_CONTA_PROPINA = "select " + "NR_CONTA as CodConta, "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, "
			+ "ITEM_CONTA as ItemConta, TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, "
			+ "TOTAL AS TotalValor, cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, "
			+ "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, "
			+ "CD_PRODUTO as Produto, "
			+ "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA )) as DescTotalDivida "
			+ "FROM CXA.V_VWITEMSCC ITEMCC WHERE 1=1 " + " AND ITEMCC.NR_CONTA = ? "
			+ "AND ITEMCC.CD_PRODUTO = ? " + "AND ITEMCC.CD_TIPO_ITEM = 'P'";

	/**
	 * Query para retornar, para cada referencia MB de uma conta, a menor data de vencimento ainda nao ultrapassada.
	 */
	private static final String Q_FIND_DATA_LIMITE_REFMB = " select CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,NR_CONTA,ITEM_CONTA) as RefMB ,TO_CHAR(MIN(DT_VENCIMENTO),'yyyy-MM-dd') as DataLimite FROM CXA.V_VWITEMSCC ITEMCC WHERE 1=1 "
			+ " AND ITEMCC.NR_CONTA = ? AND trunc(ITEMCC.DT_VENCIMENTO) >= trunc (sysdate) "
			+ "group by CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,NR_CONTA,ITEM_CONTA) ";

	/**
	 * Query para devolver os dados de todos os itens da divida
	 */
	private static final String Q_FIND_ITEMS_DIVIDA = "SELECT P.NR_CONTA as  CodConta ,"
			+ "P.ITEM_CONTA as ItemConta ," + "P.DS_ITEM as Descricao , "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,P.NR_CONTA,P.ITEM_CONTA) as RefMB ,"
			+ "P.TOTAL as Total ,"
			+ "P.TOTAL_FALTA as TotalDivida ,"
			+ "P.RECEBIDO as TotalPago ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL) as DescTotal ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL_FALTA) as DescTotalDivida ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.RECEBIDO) as DescTotalPago ,"
			+ "TO_CHAR(p.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento ,"
			+ "siges.p_manu_siges.dias_uteis(p.DT_VENCIMENTO,sysdate) as Atraso ,"
			+ "cxa.p_manu_cxa.ITEM_PAGO(p.NR_CONTA,P.ITEM_CONTA) as Pago ,"
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(p.NR_CONTA,P.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento ,"
			+ "siges.p_calc.lect_formatado(p.CD_LECT_ALU) as  AnoLectivo ," + "P.CD_TIPO_ITEM as Tipo ,"
			+ "P.CD_PRODUTO as  Produto ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = P.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = P.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = P.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = P.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = P.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = P.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = P.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "NR_ITEM as NumItem FROM   VWITEMS_DIVIDA P  "
			+ "WHERE    P.CD_ANULADO     = 'N'  " + "AND P.NR_CONTA=? ";

	/**
	 * Query par devolver os dados de todas as propinas de uma conta corrente dado o ano lectivo.
	 */
	private static final String Q_FIND_PROPINAS_BY_CONTA_LECTIVO = "select " + "NR_CONTA as CodConta, "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, "
			+ "ITEM_CONTA as ItemConta, TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, "
			+ "TOTAL AS TotalValor, cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, "
			+ "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, "
			+ "CD_PRODUTO as Produto, "
			+ "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA )) as DescTotalDivida "
			+ "FROM CXA.V_VWITEMSCC ITEMCC WHERE 1=1 " + " AND ITEMCC.NR_CONTA = ? "
			+ "AND ITEMCC.CD_TIPO_ITEM='P' " + "AND ITEMCC.CD_LECT_ALU = ? " + "AND ITEM_ACERTO IS NULL "
			+ "order by Produto,Descricao";

	/**
	 * Query para devolver todos os itens da divida que sejam propinas.
	 */
	private static final String Q_FIND_PROPINAS_DIVIDA = "SELECT P.NR_CONTA as  CodConta ,"
			+ "P.ITEM_CONTA as ItemConta ," + "P.DS_ITEM as Descricao , "
			+ "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,P.NR_CONTA,P.ITEM_CONTA) as RefMB ,"
			+ "P.TOTAL as Total ,"
			+ "P.TOTAL_FALTA as TotalDivida ,"
			+ "P.RECEBIDO as TotalPago ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL) as DescTotal ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL_FALTA) as DescTotalDivida ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(p.RECEBIDO) as DescTotalPago ,"
			+ "TO_CHAR(p.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento ,"
			+ "siges.p_manu_siges.dias_uteis(p.DT_VENCIMENTO,sysdate) as Atraso ,"
			+ "cxa.p_manu_cxa.ITEM_PAGO(p.NR_CONTA,P.ITEM_CONTA) as Pago ,"
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(p.NR_CONTA,P.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento ,"
			+ "siges.p_calc.lect_formatado(p.CD_LECT_ALU) as  AnoLectivo ," + "P.CD_TIPO_ITEM as Tipo ,"
			+ "P.CD_PRODUTO as  Produto ,"
			+ "cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT sum ( M.TOTAL_FALTA) "
			+ "FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  "
			+ "AND    M.NR_CONTA       = P.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = P.CD_LECT_ALU  "
			+ "AND    M.CD_PRECO       = P.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = P.CD_PRODUTO  "
			+ "AND    M.CD_MODALIDADE  = P.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = P.NR_ITEM  "
			+ "AND    M.NR_PRESTACAO   = P.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "NR_ITEM as NumItem FROM   VWITEMS_DIVIDA P  "
			+ "WHERE    P.CD_ANULADO     = 'N'  " + "AND P.CD_TIPO_ITEM = 'P' " + "AND P.NR_CONTA=?";

	/**
	 * Query para devolver o total das propinas em divida de uma conta corrente agrupado por ano lectivo.
	 */
	private static final String Q_FIND_PROPINAS_DIVIDA_GROUP_ANO = "select "
			+ "    NR_CONTA as CodConta " + "   ,SUM(TOTAL_FALTA) as TotalDivida "
			+ "   ,cxa.p_manu_cxa.desc_moeda_ref(SUM(TOTAL_FALTA)) as DescTotalDivida "
			+ "   ,siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo " + "from "
			+ "cxa.V_VWITEMS_DIVIDA " + "where " + "    CD_TIPO_ITEM = 'P' "
			+ "and " + "    NR_CONTA=? " + "group by " + "    NR_CONTA, "
			+ "    siges.p_calc.lect_formatado(CD_LECT_ALU)";

	/**
	 * Query para devolver todos os itens a vencer que sejam propinas de uma conta.
	 */
	private static final String Q_FIND_PROPINAS_VENCER = "select NR_CONTA as CodConta, ITEM_CONTA as ItemConta, "
			+ "DS_ITEM as Descricao, CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,NR_CONTA,ITEM_CONTA) as RefMB, "
			+ "TOTAL as Total, cxa.p_manu_cxa.desc_moeda_ref(TOTAL) as DescTotal, "
			+ "TO_CHAR(DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento, "
			+ "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, "
			+ "CD_PRODUTO as Produto, "
			+ "NR_ITEM as NumItem, "
			+ "cxa.p_manu_cxa.desc_moeda_ref( TOTAL_REF  - MANU_CXA.VALOR_PAGO_REF (NR_CONTA,ITEM_CONTA) ) as DescTotalDivida "
			+ "from cxa.V_VWITEMSCC where CD_TIPO_ITEM = 'P' and NR_CONTA=? "
			+ "and trunc(DT_VENCIMENTO) between trunc(sysdate)+1/*Nao contar o proprio dia*/ "
			+ "and trunc(SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate+1/*Nao contar o proprio dia*/, ?)) "
			+ "AND MANU_CXA.ITEM_PAGO(NR_CONTA,ITEM_CONTA) = 'N'";

	/**
	 * Query para devolver os items de uma referï¿½ncia Multibanco
	 */
	private static final String Q_FIND_REF_MB = "select "
			+ " cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( ITEMCC.VL_TOTAL "
			+ " - MANU_CXA.VALOR_PAGO(ITEMCC.NR_CONTA,ITEMCC.ITEM_CONTA), ITEMCC.CD_MOEDA )) as DescTotalDivida, "
			+ " CD_LECT_ALU AS AnoLectivo, " + " TO_CHAR(REFER.DT_LIM_PAG,'yyyy') AS AnoCivil, "
			+ " MANU_CXA.CONVERTE_MOEDA_REF_SUM( ITEMCC.VL_TOTAL - MANU_CXA.VALOR_PAGO(ITEMCC.NR_CONTA,ITEMCC.ITEM_CONTA), ITEMCC.CD_MOEDA ) as TotalDivida, "
			+ " REFER.REFERENCIA_FMT as RefMB ,"
			+ " TO_CHAR(ITEMCC.DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimento ,"
			+ " TO_CHAR(REFER.DT_INI_PAG,'yyyy-MM-dd') as DataInicioPagamento ,"
			+ " TO_CHAR(REFER.DT_LIM_PAG,'yyyy-MM-dd') as DataLimite ,"
			+ " cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEMCC.VL_MONTANTE,ITEMCC.CD_MOEDA) as ValorMontante ,"
			+ " ITEMCC.DS_ITEM as Descricao ," + " ITEMCC.NR_QUANTIDADE as Quantidade, "
			+ " cxa.p_manu_cxa.DEVOLVE_ENTIDADE(ITEMCC.ID_IFINANCEIRA) as NrEntidade, "
			+ " CALC_REFERENCIASMB.VALOR_REFMB(ITEMCC.ID_IFINANCEIRA, REFER.NR_REFERENCIA) - CALC_REFERENCIASMB.VALOR_PAGO_REFMB(ITEMCC.ID_IFINANCEIRA, REFER.NR_REFERENCIA) TotalDividaRefMB,"
			+ " CALC_REFERENCIASMB.VALOR_REFMB(ITEMCC.ID_IFINANCEIRA, REFER.NR_REFERENCIA) as ValorRefMB,"
			+ " CXA.P_MANU_CXA.DESC_MOEDA_REF(CALC_REFERENCIASMB.VALOR_REFMB(ITEMCC.ID_IFINANCEIRA,REFER.NR_REFERENCIA) - CALC_REFERENCIASMB.VALOR_PAGO_REFMB(ITEMCC.ID_IFINANCEIRA,REFER.NR_REFERENCIA))"
			+ "DescTotalDividaRefMB "
			+ " FROM CXA.t_Itemscc ITEMCC, CXA.t_referencias REFER, CXA.T_REFERENCIA_ITEMSCC REFITEM"
			+ " WHERE ITEMCC.CD_ANULADO = 'N' AND cxa.p_manu_cxa.ITEM_PAGO(ITEMCC.NR_CONTA, ITEMCC.ITEM_CONTA) = 'N' "
			+ " AND ITEMCC.NR_CONTA = REFITEM.NR_CONTA AND ITEMCC.ID_IFINANCEIRA = REFITEM.ID_IFINANCEIRA AND ITEMCC.ITEM_CONTA = REFITEM.ITEM_CONTA"
			+ " AND REFITEM.NR_REFERENCIA = REFER.NR_REFERENCIA AND REFITEM.ID_IFINANCEIRA = REFER.ID_IFINANCEIRA AND REFITEM.NR_CONTA = REFER.NR_CONTA"
			+ " AND REFER.CD_ESTADO = 'A' ";

	/**
	 * Query para inserir um item conta corrente.
	 */
	private static final String Q_INSERT = "declare preco NUMBER;lectivo NUMBER;result NUMBER;"
			+ "begin SELECT cd_tab_pre INTO preco FROM cse.t_cursos WHERE cd_curso = ?;"
			+ "SELECT MAX (cd_lectivo) INTO lectivo FROM cse.t_histalun WHERE cd_curso = ? "
			+ "AND cd_aluno = ? AND cd_act_cse = 'S' AND cd_act_cxa = 'S';" + "? := cxa.p_manu_cxa.insere_emol_conta(?, preco, ?, lectivo, ?);"
			+ "end;";

	/**
	 * Query para devolver a previsï¿½o (valor) das multas devido a uma conta corrente
	 */
	private static final String Q_PREVISAO_TOTAL_MULTAS = "SELECT "
			+ " SUM(CXA.P_CALC_MULTAS.DEVOLVE_VALOR_CALC_MULTA(NR_CONTA, ITEM_CONTA, SYSDATE)) TOTAL " + " FROM ( "
			+ "SELECT NR_CONTA, ITEM_CONTA " + " FROM ITEMSCC " + " WHERE "
			+ " CD_TIPO_ITEM = 'P' "
			+ " AND CD_ANULADO = 'N' "
			+ " AND " + " NR_CONTA = ? "
			+ " AND manu_cxa.ITEM_DIVIDA(nr_conta,item_conta) = 'S' " + " MINUS " + " SELECT "
			+ "P.NR_CONTA, P.ITEM_CONTA ITEMCC_PROPINA " + " FROM ITEMSCC M, ITEMSCC P " + " WHERE "
			+ "M.CD_TIPO_ITEM = 'M' " + " AND P.CD_TIPO_ITEM = 'P' " + " AND P.CD_ANULADO = 'N' "
			+ " AND M.CD_ANULADO = 'N' " + " AND M.NR_CONTA = P.NR_CONTA " + "AND M.CD_LECT_ALU = P.CD_LECT_ALU "
			+ " AND M.CD_PRECO = P.CD_PRECO " + " AND M.CD_PRODUTO = P.CD_PRODUTO "
			+ " AND M.CD_MODALIDADE = P.CD_MODALIDADE " + " AND M.NR_ITEM = P.NR_ITEM "
			+ " AND M.NR_PRESTACAO = P.NR_PRESTACAO " + " AND M.NR_CONTA = ? "
			+ " )";

	/**
	 * Query para devolver o total de dias que faltam para a propina a vencer pagar.
	 */
	private static final String Q_TOTAL_DIAS_PROPINAS_VENCER = "select "
			+ "MIN(TO_NUMBER(TO_CHAR(DT_VENCIMENTO,'J')) "
			+ "- TO_NUMBER(TO_CHAR(SYSDATE,'J'))) "
			+ "from cxa.V_VWITEMSCC where NR_CONTA=? and CD_TIPO_ITEM='P' and "
			+ "trunc(DT_VENCIMENTO) between trunc(sysdate)+1/*Nao contar o proprio dia*/ "
			+ "and trunc( SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate+1/*Nao contar o proprio dia*/, ?)) "
			+ "AND MANU_CXA.ITEM_PAGO(NR_CONTA,ITEM_CONTA) = 'N'";

	/**
	 * Query para devolver o total dos emolumentos em divida e o total dos dias de atraso.
	 */
	private static final String Q_TOTAL_DIVIDA_EMOLUMENTOS = "SELECT NVL(SUM(TOTAL_FALTA),'0'), "
			+ "siges.p_manu_siges.dias_uteis(MIN(DT_VENCIMENTO),sysdate) " + "FROM VWITEMS_DIVIDA WHERE "
			+ " CD_TIPO_ITEM = 'E' AND NR_CONTA = ?";

	/**
	 * Query para devolver o total de multas em divida de uma conta.
	 */
	private static final String Q_TOTAL_DIVIDA_MULTAS = "SELECT NVL(SUM(TOTAL_FALTA), '0') "
			+ "FROM VWITEMS_DIVIDA WHERE " + "CD_TIPO_ITEM = 'M' AND NR_CONTA = ?";

	/**
	 * Query para devolver o total e os dias em divida de propinas de uma conta.
	 */
	private static final String Q_TOTAL_DIVIDA_PROPINAS = "SELECT NVL(SUM(TOTAL_FALTA),'0'), "
			+ "siges.p_manu_siges.dias_uteis(MIN(DT_VENCIMENTO),sysdate) " + "FROM VWITEMS_DIVIDA WHERE "
			+ " CD_TIPO_ITEM = 'P' AND NR_CONTA = ?";

	/**
	 * Query para devolver o total e os dias ate ao vencimento das propinas a vencer.
	 */
	private static final String Q_TOTAL_PROPINAS_VENCER = "select "
			+ "cxa.p_manu_cxa.desc_moeda_ref(sum(TOTAL)), "
			+ "MIN(SIGES.P_MANU_SIGES.DIAS_UTEIS(SYSDATE,DT_VENCIMENTO)),"
			+ "sum(TOTAL) "
			+ "from cxa.V_VWITEMSCC where NR_CONTA=? and CD_TIPO_ITEM='P' "
			+ "and trunc(DT_VENCIMENTO) between trunc(sysdate)+1/*Nao contar o proprio dia*/ "
			+ "and trunc( SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate+1/*Nao contar o proprio dia*/, ?)) "
			+ "AND MANU_CXA.ITEM_PAGO(NR_CONTA,ITEM_CONTA) = 'N'";

	/**
	 * Query para actualizar o montante de um item de conta corrente.
	 */
	private static final String Q_UPDATE_VALOR = "update CXA.T_ITEMSCC SET VL_MONTANTE = ? WHERE NR_CONTA = ? AND ITEM_CONTA = ?";

	/**
	 * Condicao pelo id de origem do item.
	 */
	private static final String WHERE_ID_ORIGEM = " AND ITEMCC.ID_ORIGEM = ?";

	/**
	 * Condicao pelo numero da referencia MB.
	 */
	private static final String WHERE_NR_REFMB = " AND REFITEM.NR_REFERENCIA = ?";

	/**
	 * Condicao pela conta corrente de um aluno num curso.
	 */
	private static final String WHERE_NUMERO_CONTA = "  AND ITEMCC.NR_CONTA = cxa.p_manu_cxa.CC_ALUNO(?,?) ";

	/**
	 * Mï¿½todo que devolve a instï¿½ncia ï¿½nica desta classe.
	 * 
	 * @return instï¿½ncia ï¿½nica desta classe.
	 */
	static public ItemContaCorrenteOracleHome getHome() {
		// Always the instance created when the class loads. No other instance is made in this
		// class.
		return instance;
	}

	/**
	 * Mï¿½todo que conta todos os itens de um recebimento.
	 * 
	 * @param codConta
	 *            cï¿½digo conta corrente.
	 * @param numReceb
	 *            nï¿½mero do recebimento.
	 * @return total de registos encontrados.
	 * @throws SQLException
	 */
	@Override
	public long countItemsByRecebimento(Long codConta, Long numReceb) throws SQLException {
		// Counts the rows of the same select that findItemsByRecebimento runs, so "unique" removes
		// the same duplicates in the total. A null codConta or numReceb throws
		// NullPointerException on unboxing; the finally block still closes the connection.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_COUNT_BY_CONTA_RECEB);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// The first placeholder is the account, the second the receipt number. Both belong to
			// the T_RECEB_ITEMS side of the join.
			prepStat.setLong(2, numReceb.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			// The statement is closed before the connection. Closing the statement also closes its
			// ResultSet. Close errors are ignored so they cannot replace an exception thrown by
			// the query or discard a result already read.
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		// Stays 0 only if no row is returned. count(*) always yields a row.
		return res;
	}

	/**
	 * Mï¿½todo que devolve o total de registos de itens de uma referï¿½ncia.
	 * 
	 * @param _codConta
	 *            cï¿½digo da conta corrente.
	 * @param _refMB
	 *            referï¿½ncia multibanco.
	 * @return total de registos.
	 * @throws SQLException
	 */
	@Override
	public long countItemsByRefMB(Long _codConta, Long _refMB) throws SQLException {
		// With both arguments null, no condition is added and the whole REFITEM table is counted.
		// The "WHERE 1=1" in the base query lets every optional condition start with AND.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			StringBuffer query = new StringBuffer(Q_COUNT_ITEMS_REFMB);
			// Verifica qual a query a executar.
			if (_codConta != null)
				query.append(COUNT_WHERE_NR_CONTA);
			// Conditions and bindings follow the same order: account first, then reference.
			if (_refMB != null)
				query.append(WHERE_NR_REFMB);
			prepStat = conn.prepareStatement(query.toString());
			// Adiciona os valores aos parï¿½metros.
			int pos = 1;
			if (_codConta != null)
				prepStat.setLong(pos++, _codConta.longValue());
			if (_refMB != null)
				prepStat.setLong(pos++, _refMB.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Same as the two-argument count, with optional lectivo, description and item type filters.
	 * Each filter is added only when its argument is not null, and the bind order must match the
	 * append order. The filters name the items (ITEMCC), joined to the references' items.
	 */
	@Override
	public long countItemsByRefMB(Long _codConta, Long _refMB, String codeLectivo, String descricao, String tipoItem)
			throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			StringBuffer query = new StringBuffer("select count(*) FROM CXA.T_REFERENCIA_ITEMSCC REFITEM, CXA.T_ITEMSCC ITEMCC WHERE ITEMCC.NR_CONTA = REFITEM.NR_CONTA AND ITEMCC.ITEM_CONTA = REFITEM.ITEM_CONTA");
			// Verifica qual a query a executar.
			if (_codConta != null)
				query.append(COUNT_WHERE_NR_CONTA);
			if (_refMB != null)
				query.append(WHERE_NR_REFMB);
			if (codeLectivo != null)
				query.append(" AND CD_LECT_ALU = ? ");
			// The description match is case-insensitive because lower() is applied to both sides.
			if (descricao != null)
				query.append(" AND lower(ITEMCC.DS_ITEM) like lower(?) ");
			if (tipoItem != null)
				query.append(" AND ITEMCC.CD_TIPO_ITEM = ? ");
			prepStat = conn.prepareStatement(query.toString());
			// Adiciona os valores aos parï¿½metros.
			int pos = 1;
			if (_codConta != null)
				prepStat.setLong(pos++, _codConta.longValue());
			if (_refMB != null)
				prepStat.setLong(pos++, _refMB.longValue());
			if (codeLectivo != null) {
				prepStat.setString(pos++, codeLectivo);
			}
			if (descricao != null) {
				// The value is wrapped in % so it matches anywhere in the description; "prop" also
				// matches "Propina". A % or _ inside descricao acts as a LIKE wildcard, and an
				// empty string becomes "%%", which matches every non-null description.
				prepStat.setString(pos++, "%" + descricao + "%");
			}
			if (tipoItem != null) {
				prepStat.setString(pos++, tipoItem);
			}
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve a contagem de todos os itens em divida (excepto multas)
	 * 
	 * @param codConta
	 *            cï¿½digo da conta corrente.
	 * @return total de itens.
	 */
	@Override
	public long countItemsDivida(Long codConta) throws SQLException {
		// 'M' items are left out of the count, so it covers every debt item except fines.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_COUNT_ITEMS_DIVIDA);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que conta as propinas de um ano lectivo.
	 * 
	 * @param codConta
	 *            cï¿½digo da conta corrente.
	 * @param anoLectivo
	 *            ano lectivo.
	 * @return total de registos encontrados.
	 * @throws SQLException
	 */
	@Override
	public long countPropinasByContaAnoLectivo(Long codConta, String anoLectivo) throws SQLException {
		// Uses the same conditions as Q_FIND_PROPINAS_BY_CONTA_LECTIVO: type 'P', the given
		// lectivo code and ITEM_ACERTO null. The count matches the number of rows that query
		// lists.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_COUNT_PROPINAS_BY_CONTA_LECTIVO);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setString(2, anoLectivo);
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que retorna o total de items de uma propina de uma conta corrente. ï¿½ utilizado caso nï¿½o exista nenhuma
	 * propina desse tipo, retornar 0. Caso exista, esta mï¿½todo retorna o nï¿½mero de itens para esta propina.
	 * 
	 * @param codConta
	 *            cï¿½digo da conta corrente.
	 * @param codPropina
	 *            cï¿½digo da propina.
	 * @return total de propinas (itens)
	 * @throws SQLException
	 */
	@Override
	public long countPropinasByPropina(Long codConta, Integer codPropina) throws SQLException {
		// codPropina is compared with CD_PRODUTO and only 'P' items are counted. The result is 0
		// when the account has no instalments of that fee.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query para contar os itens da conta corrente.
			prepStat = conn.prepareStatement(Q_COUNT_BY_CONTA_PROPINA);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, codPropina.intValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve os nï¿½mero de propinas em divida de uma conta corrente
	 * 
	 * @param codConta
	 *            cï¿½digo da conta corrente.
	 * @return total de propinas em divida.
	 */
	@Override
	public long countPropinasDivida(Long codConta) throws SQLException {
		// Counts only 'P' items present in the debt view for the account.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_COUNT_PROPINAS_DIVIDA);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public long countPropinasVencer(Long codConta, Integer dias) throws SQLException {
		// Counts 'P' items whose truncated due date lies from today, inclusive, up to
		// DEVOLVE_DATA_FINAL(sysdate, dias). Unlike the queries that skip the current day, it does
		// not check whether the item is paid.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query para contar os itens da conta corrente.
			prepStat = conn.prepareStatement(Q_COUNT_PROPINAS_VENCER);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findDataLimiteOfRefMBByConta(Long _codConta) throws SQLException {
		// Returns one row per reference value, with the earliest due date that is today or later,
		// as yyyy-MM-dd. A reference whose items are all past due does not appear.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			StringBuffer query = new StringBuffer(Q_FIND_DATA_LIMITE_REFMB);
			prepStat = conn.prepareStatement(query.toString());
			// seta os valores.
			int pos = 1;
			prepStat.setLong(pos++, _codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve o item que corresponde ï¿½ conta e ï¿½ referï¿½ncia de item que sï¿½o passados.
	 * 
	 * @param codConta
	 *            cï¿½digo conta corrente.
	 * @param itemConta
	 *            referï¿½ncia do item na conta corrente.
	 * @return dados obtidos ou null se nï¿½o existem.
	 * @throws SQLException
	 */
	@Override
	public ItemContaCorrenteData findItem(Long codConta, Long itemConta) throws SQLException {
		// Only the first row is mapped. The result is null when the account has no item with that
		// number.
		ItemContaCorrenteData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query para devolver um item da conta corrente.
			prepStat = conn.prepareStatement(Q_FIND_BY_CONTA_ITEM);
			// Set o valor.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setLong(2, itemConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve o item com o idorigem especificado
	 * 
	 * @param idOrigem
	 *            id de origem do item.
	 * @return dados obtidos ou null se nï¿½o existem.
	 * @throws SQLException
	 */
	@Override
	public ItemContaCorrenteData findItemByIdOrigem(Long idOrigem) throws SQLException {
		// If several items share the origin id, only the first row returned is kept. No ORDER BY
		// is applied, so which row that is is not fixed.
		ItemContaCorrenteData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query para devolver um item da conta corrente.
			prepStat = conn.prepareStatement(Q_FIND + WHERE_ID_ORIGEM);
			// Set o valor.
			prepStat.setLong(1, idOrigem.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next())
				res = curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		// The account is not passed directly. cxa.p_manu_cxa.CC_ALUNO resolves it from course and
		// student inside the WHERE clause. Results have the same restrictions as the reference
		// queries: unpaid, unannulled items on references in state 'A'.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			StringBuffer query = new StringBuffer(Q_FIND_REF_MB);
			query.append(WHERE_NUMERO_CONTA);
			prepStat = conn.prepareStatement(query.toString());
			int pos = 1;
			// The order matters: the first argument of CC_ALUNO is the course, the second the
			// student.
			prepStat.setInt(pos++, cdCurso.intValue());
			prepStat.setLong(pos++, cdAluno.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByRecebimento(Long codConta, Long numReceb, OrderByClause orderBy)
			throws SQLException {
		// The count query for the same receipt wraps this select unchanged. Any change to the join
		// or the "unique" should be made in both, or paging counts drift from the listed rows.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			if (orderBy != null)
				prepStat = conn.prepareStatement(orderBy.prepareQuery(A_Q_FIND_BY_CONTA_RECEB));
			else
				prepStat = conn.prepareStatement(A_Q_FIND_BY_CONTA_RECEB);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Binding assumes the conta and recebimento placeholders stay first and second, also
			// after prepareQuery has rewritten the query.
			prepStat.setLong(2, numReceb.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Account and reference are each filtered only when not null. With both null, every unpaid
	 * item on an active reference is listed. dateValidOnly adds a condition without a placeholder,
	 * so it does not shift the binding positions.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long _codConta, Long _refMB, OrderByClause _orderBy,
			boolean dateValidOnly) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			StringBuffer query = new StringBuffer(Q_FIND_REF_MB);
			// Verifica qual a query a executar.
			if (_codConta != null)
				query.append(A_WHERE_NR_CONTA);
			if (_refMB != null)
				query.append(WHERE_NR_REFMB);
			if (dateValidOnly) // Sï¿½ carrega os dados da divida de data superior ï¿½ data actual.
				query.append(A_WHERE_DATE_VALID);
			// The default order, by reference number then due date, is appended before _orderBy
			// sees the query. prepareQuery always gets a query that already has an ORDER BY.
			query.append(ORDERBY_NR_REFMB);
			String queryStr = query.toString();
			if (_orderBy != null)
				queryStr = _orderBy.prepareQuery(query.toString());
			prepStat = conn.prepareStatement(queryStr);
			// Adiciona os parï¿½metros.
			int pos = 1;
			// Same null checks and order as the appends above. pos counts only the placeholders
			// actually added.
			if (_codConta != null)
				prepStat.setLong(pos++, _codConta.longValue());
			if (_refMB != null)
				prepStat.setLong(pos++, _refMB.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Filters are appended and bound in the same fixed order: account, reference, lectivo,
	 * description, item type, start date, end date. Adding a filter means adding it at the same
	 * place in both sequences, or later values bind to the wrong placeholders. Only unpaid,
	 * unannulled items on references in state 'A' are returned, because Q_FIND_REF_MB already
	 * filters on these.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long _codConta, Long _refMB, String codeLectivo,
			String descricao, String tipoItem, String dataInicio, String dataFim, OrderByClause _orderBy)
			throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			StringBuffer query = new StringBuffer(Q_FIND_REF_MB);
			// Verifica qual a query a executar.
			if (_codConta != null)
				query.append(A_WHERE_NR_CONTA);
			if (_refMB != null)
				query.append(WHERE_NR_REFMB);
			// Unlike the dates, these three filters are skipped only for null. An empty string
			// still adds the condition and its placeholder.
			if (codeLectivo != null)
				query.append(" AND CD_LECT_ALU = ? ");
			if (descricao != null)
				query.append(" AND lower(ITEMCC.DS_ITEM) like lower(?) ");
			if (tipoItem != null)
				query.append(" AND ITEMCC.CD_TIPO_ITEM = ? ");
			// Empty strings count as absent for the two dates only. Both given gives a BETWEEN
			// with two placeholders; only one given gives a single bound. The binding below must
			// follow the same rule so the placeholder count matches.
			if (dataInicio != null && !"".equals(dataInicio) && dataFim != null && !"".equals(dataFim)) {
				query.append(" AND REFER.DT_LIM_PAG BETWEEN TO_DATE(?,'DD-MM-YYYY') AND  TO_DATE(?, 'DD-MM-YYYY')");
			} else if (dataInicio != null && !"".equals(dataInicio)) {
				query.append(" AND REFER.DT_LIM_PAG >= TO_DATE(?,'DD-MM-YYYY') ");
			} else if (dataFim != null && !"".equals(dataFim)) {
				query.append(" AND REFER.DT_LIM_PAG <= TO_DATE(?,'DD-MM-YYYY') ");
			}
			// This order is always appended. A non-null _orderBy receives the full text, including
			// this ORDER BY, through prepareQuery.
			query
					.append(" ORDER BY REFER.DT_LIM_PAG ASC , REFER.REFERENCIA_FMT DESC  ,ITEMCC.DS_ITEM ASC,  ITEMCC.DT_VENCIMENTO DESC ");
			String queryStr = query.toString();
			if (_orderBy != null)
				queryStr = _orderBy.prepareQuery(query.toString());
			prepStat = conn.prepareStatement(queryStr);
			// Adiciona os parï¿½metros.
			int pos = 1;
			if (_codConta != null)
				prepStat.setLong(pos++, _codConta.longValue());
			if (_refMB != null)
				prepStat.setLong(pos++, _refMB.longValue());
			if (codeLectivo != null)
				prepStat.setString(pos++, codeLectivo);
			if (descricao != null)
				prepStat.setString(pos++, "%" + descricao + "%");
			if (tipoItem != null)
				prepStat.setString(pos++, tipoItem);
			// Binds dataInicio then dataFim each time they are non-empty. This lines up with the
			// three branches above: two values for BETWEEN, otherwise the one bound that was
			// added. Both are read with the 'DD-MM-YYYY' mask, so other layouts fail in TO_DATE.
			if (dataInicio != null && !"".equals(dataInicio))
				prepStat.setString(pos++, dataInicio);
			if (dataFim != null && !"".equals(dataFim))
				prepStat.setString(pos++, dataFim);
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve todos os items de uma divida de uma conta corrente
	 * 
	 * @param codConta
	 *            codigo da conta corrente.
	 * @param _orderBy
	 *            ordenaï¿½ï¿½o dos dados.
	 * @return lista com os dados ou null
	 * @throws SQLException
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsDivida(Long codConta, OrderByClause _orderBy) throws SQLException {
		// Only unannulled items of the debt view for the account are listed. Multa on each row is
		// the formatted sum still owed on the matching 'M' items, or '0' when none match.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query para devolver a divida
			if (_orderBy != null)
				prepStat = conn.prepareStatement(_orderBy.prepareQuery(Q_FIND_ITEMS_DIVIDA));
			else
				prepStat = conn.prepareStatement(Q_FIND_ITEMS_DIVIDA);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasByContaAnoLectivo(Long codConta, String anoLectivo,
			OrderByClause orderBy) throws SQLException {
		// The base query already ends with "order by Produto,Descricao". The two placeholders are
		// account, then lectivo code.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			if (orderBy != null)
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_PROPINAS_BY_CONTA_LECTIVO));
			else
				prepStat = conn.prepareStatement(Q_FIND_PROPINAS_BY_CONTA_LECTIVO);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setString(2, anoLectivo);
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasByPropina(Long codConta, Integer codPropina,
			OrderByClause orderBy) throws SQLException {
		// codPropina is matched against CD_PRODUTO, limited to 'P' items. It is bound as the
		// second placeholder after the account.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			if (orderBy != null)
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_BY_CONTA_PROPINA));
			else
				prepStat = conn.prepareStatement(Q_FIND_BY_CONTA_PROPINA);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, codPropina.intValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve todas as propinas de uma dada conta corrente que estejam em divida.
	 * 
	 * @param codConta
	 *            codigo conta corrente.
	 * @param anoLectivo
	 *            ano lectivo.
	 * @param orderBy
	 *            ordenaï¿½ï¿½o dos dados.
	 * @return dados obtidos.
	 * @throws SQLException
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasDivida(Long codConta, String anoLectivo, OrderByClause orderBy)
			throws SQLException {
		// Lists unannulled 'P' items of the debt view for the account, optionally restricted to
		// one lectivo code. Each row carries a Multa value: the sum of TOTAL_FALTA of the 'M'
		// items with the same account, lectivo, price, product, modality, item and instalment. NVL
		// gives '0' when there are none, and the result is formatted by desc_moeda_ref.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		String query = Q_FIND_PROPINAS_DIVIDA;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Adiciona a cond para devolver apenas dados do ano lectivo indicado.
			if (anoLectivo != null && anoLectivo.length() > 0) {
				// Appended before prepareQuery gets the query, so the year condition ends up in
				// the WHERE clause ahead of any ordering. Null and empty both mean every year.
				query += " and CD_LECT_ALU=?";
			}
			// Cria a query.
			if (orderBy != null)
				prepStat = conn.prepareStatement(orderBy.prepareQuery(query));
			else
				prepStat = conn.prepareStatement(query);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Set o ano
			if (anoLectivo != null && anoLectivo.length() > 0) {
				// The second placeholder exists only when the year condition was added. Binding it
				// otherwise would fail with an invalid parameter index.
				prepStat.setString(2, anoLectivo);
			}
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasDividaGroupByAno(Long codConta) throws SQLException {
		// Returns one row per formatted lectivo, with the total still owed on 'P' items and that
		// total formatted by desc_moeda_ref.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query para devolver a divida.
			prepStat = conn.prepareStatement(Q_FIND_PROPINAS_DIVIDA_GROUP_ANO);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasVencer(Long codConta, Integer dias, OrderByClause orderBy)
			throws SQLException {
		// The window starts tomorrow: trunc(sysdate)+1 and sysdate+1 both skip the current day. It
		// ends at the date DEVOLVE_DATA_FINAL returns for dias. Only items with ITEM_PAGO = 'N'
		// are kept. DescTotalDivida is TOTAL_REF minus the amount paid so far, formatted.
		ArrayList<ItemContaCorrenteData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Construi a query.
			if (orderBy != null)
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_PROPINAS_VENCER));
			else
				prepStat = conn.prepareStatement(Q_FIND_PROPINAS_VENCER);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public String findValorPrevisaoMultas(Long codConta) throws SQLException {
		// codConta is bound twice because the query has two placeholders: one on each side of the
		// MINUS. The first side selects unannulled 'P' items still in debt. The second removes
		// every 'P' item that already has a matching 'M' item, matched on account, lectivo, price,
		// product, modality, item and instalment. The projected fine is summed only over the items
		// left.
		String res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_PREVISAO_TOTAL_MULTAS);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Must repeat the first value. The second placeholder sits in the subtracted half of
			// the MINUS.
			prepStat.setLong(2, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next()) {
				// Inicializa o valor que vou devolver.
				res = resSet.getString(1);
			} else {
				// Reached only if no row is returned. The outer SUM has no GROUP BY, so it always
				// yields one row, which holds NULL when nothing qualifies. getString then returns
				// null, not "".
				res = "";
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public int getDiasPropinasVencer(Long codConta, Integer dias) throws SQLException {
		// Stays -1 only if no row comes back. MIN over an empty set still yields one row holding
		// NULL, and getInt maps SQL NULL to 0. So with no unpaid items in the window the result is
		// 0, not -1.
		int res = -1;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_TOTAL_DIAS_PROPINAS_VENCER);
			// Set o nï¿½mero de dias a somar e o cï¿½digo da conta.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next()) {
				// A NULL minimum reads as 0 here. A caller cannot tell "no items" from a
				// difference of zero.
				res = resSet.getInt(1);
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public Object[] getValorEmolumentosDivida(Long codConta) throws SQLException {
		// Slot 0 is the sum still owed on 'E' items, which NVL turns into '0' when there are none.
		// Slot 1 is the working-day count returned by dias_uteis from the earliest due date to
		// now.
		Object[] res = new Object[2];
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_TOTAL_DIVIDA_EMOLUMENTOS);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next()) {
				res[0] = resSet.getString(1);
				res[1] = resSet.getString(2);
			} else {
				// Only used if no row is returned. The aggregate query returns a row even for an
				// account without emoluments.
				res[0] = "";
				res[1] = "0";
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public String getValorMultasDivida(Long codConta) throws SQLException {
		// NVL gives '0' when the account has no 'M' items in debt.
		String res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_TOTAL_DIVIDA_MULTAS);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next()) {
				// Inicializa o valor que vou devolver.
				res = resSet.getString(1);
			} else {
				// Only reached if no row comes back. The aggregate query always returns one.
				res = "";
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que devolve o total em divida de propinas de uma conta corrente e o total de dias de atraso da primeira
	 * propina em divida.
	 * 
	 * @param codConta
	 *            codigo da conta corrente.
	 * @return total obtido.
	 * @throws SQLException
	 */
	@Override
	public Object[] getValorPropinasDivida(Long codConta) throws SQLException {
		// Same shape as the emoluments result, but for 'P' items. Slot 1 is measured from the
		// earliest due date, which is the first instalment in debt.
		Object[] res = new Object[2];
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_TOTAL_DIVIDA_PROPINAS);
			// Set os valores.
			prepStat.setLong(1, codConta.longValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next()) {
				res[0] = resSet.getString(1);
				res[1] = resSet.getString(2);
			} else {
				// Only used if no row is returned, which the aggregate query does not do for an
				// existing or missing account.
				res[0] = "";
				res[1] = "0";
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	@Override
	public Object[] getValorPropinasVencer(Long codConta, Integer dias) throws SQLException {
		// Slot 0 is the formatted sum, slot 1 the fewest working days from today to a due date,
		// and slot 2 the raw sum. The window starts tomorrow and keeps only unpaid items.
		Object[] res = new Object[3];
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Cria a query.
			prepStat = conn.prepareStatement(Q_TOTAL_PROPINAS_VENCER);
			// Set o nï¿½mero de dias a somar e o cï¿½digo da conta.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			// Query da BD e recebe o resultado.
			ResultSet resSet = prepStat.executeQuery();
			// Construi o objecto para devolver o resultado.
			if (resSet.next()) {
				// SUM and MIN over no matching items still give one row of NULLs, so these
				// getString calls then return null.
				res[0] = resSet.getString(1); // Devolve o valor formatado.
				res[1] = resSet.getString(2); // Devolve o menor nï¿½mero de dias.
				res[2] = resSet.getString(3); // Devolve o valor.
			} else {
				res[0] = "";
				res[1] = "0";
				res[1] = "0";
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}

	/**
	 * Mï¿½todo que insere um Item para uma conta a um aluno.
	 * 
	 * @param _itemContaCorrente
	 *            dados do item de conta corrente.
	 * @param _codDocumento
	 *            documento a debitar.
	 * @param codCurso
	 *            curso do Aluno.
	 * 
	 * @return ID do Item inserido.
	 * @throws SQLException
	 */
	@Override
	@Deprecated
	public Long insertItemContaCorrente(ItemContaCorrenteData _itemContaCorrente, Integer _codDocumento,
			Integer codCurso, Connection conn) throws SQLException {
		// The caller owns conn: only the two statements are closed here, never the connection.
		// Both the PL/SQL block and the later update run on it, so whether they commit together
		// depends on how the caller set up conn. Placeholders in Q_INSERT, in order: 1 course for
		// the price table lookup, 2 course and 3 student for the highest lectivo among history
		// rows with both flags set to 'S', 4 the OUT result of insere_emol_conta, 5 account, 6
		// emolument code, 7 quantity. The price and lectivo are read inside the block, not passed
		// in.
		CallableStatement callStat = null;
		PreparedStatement prepStat = null;
		// Replaced on success. An exception leaves the method before the return, so this 0 is
		// never returned after a failure.
		Long res = 0L;

		try {
			// Vou buscar o cï¿½digo do emolumento.
			DocumentoData documento = DocumentoOracleHome.getHome().findDocumento(_codDocumento, codCurso);
			// Looked up first because its course and student feed the price and lectivo selects
			// inside the PL/SQL block.
			ContaCorrenteData contaCorrente = ContaCorrenteOracleHome.getHome().findContaCorrente(
					Long.valueOf(_itemContaCorrente.getCodConta()));
			// Cria a chamada para inserir o item.
			callStat = conn.prepareCall(Q_INSERT);
			// Set os valores.
			callStat.setInt(1, Integer.parseInt(contaCorrente.getCodCurso()));
			callStat.setInt(2, Integer.parseInt(contaCorrente.getCodCurso()));
			callStat.setLong(3, Long.parseLong(contaCorrente.getCodAluno()));
			// Position 4 is the value returned by insere_emol_conta. It is registered as OUT so
			// the number of the new item can be read back after execute. The positions before and
			// after it stay inputs.
			callStat.registerOutParameter(4, Types.NUMERIC);
			callStat.setLong(5, Long.parseLong(_itemContaCorrente.getCodConta()));
			// An empty emolument code binds SQL NULL instead of going through Long.parseLong,
			// which would throw NumberFormatException on an empty string.
			if (documento.getCodEmolumento().length() == 0) {
				callStat.setNull(6, Types.NUMERIC);
			} else {
				callStat.setLong(6, Long.parseLong(documento.getCodEmolumento()));
			}
			// Course, student, account and quantity are held as strings and parsed here. A
			// non-numeric value throws NumberFormatException before the block runs.
			callStat.setInt(7, Integer.parseInt(_itemContaCorrente.getQuantidade()));
			// Executa a stored procedure e devolve o valor do item de conta
			// corrente criado.
			callStat.execute();
			// getLong returns 0 when the OUT parameter is SQL NULL. In that case the update below
			// targets item 0 of the account.
			res = callStat.getLong(4);
			// The value set by the procedure is then overwritten with the document's value. The
			// update is keyed by the account and the item number just returned, so it must run
			// after execute.
			prepStat = conn.prepareStatement(Q_UPDATE_VALOR);
			// Set os valores.
			prepStat.setDouble(1, Double.parseDouble(documento.getValor()));
			prepStat.setLong(2, Long.parseLong(_itemContaCorrente.getCodConta()));
			prepStat.setLong(3, res.longValue());
			// Executa a query.
			prepStat.executeUpdate();
		} finally { // fecha os recursos
			// The statements are closed in the reverse order of creation. Close errors are
			// swallowed so they cannot hide an exception from the insert or update.
			try {
				if (callStat != null)
					callStat.close();
			} catch (Throwable ignore) {
			}
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ignore) {
			}
		}
		return res;
	}
}
