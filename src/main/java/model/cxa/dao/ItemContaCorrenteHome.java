/*
 * Declares the data-access contract for ItemContaCorrenteData records tied to an account
 * (idConta). It consists of string constants that name record fields, and abstract queries that
 * concrete subclasses of DaoHome implement. Most list queries come as a pair: a count method
 * returning a long and a find method returning an ArrayList, with the same filters, the find
 * usually also taking an OrderByClause. Every method declares SQLException, so callers handle
 * database failures themselves.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ItemContaCorrenteData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class ItemContaCorrenteHome extends DaoHome<ItemContaCorrenteData>{

	/**
	 * Instance field rather than static, holding the Class of the records this home deals in;
	 * being protected, subclasses read it directly.
	 */
	protected final Class<ItemContaCorrenteData> DATA_OBJECT_CLASS = ItemContaCorrenteData.class;
	
	/**
	 * Each value is the key string itself, and several differ from the constant's name:
	 * FIELD_NR_CONTA is "CodConta", FIELD_DS_ITEM is "Descricao" and FIELD_NR_REFERENCIA is
	 * "RefMB". Search by value when tracing where a key is used.
	 */
	public static final String FIELD_ANO_LECTIVO = "AnoLectivo";
	public static final String FIELD_MODALIDADE = "Modalidade";
	public static final String FIELD_TOTAL_VALOR = "TotalValor";
	public static final String FIELD_DIVIDA = "Divida";
	public static final String FIELD_PAGO = "Pago";
	public static final String FIELD_DS_ITEM = "Descricao";
	public static final String FIELD_NUM_ITEM = "NumItem";
	public static final String FIELD_ITEM_CONTA = "ItemConta";
	public static final String FIELD_NR_CONTA = "CodConta"; 
	public static final String FIELD_TIPO = "Tipo";
	public static final String FIELD_DESC_TIPO = "DescTipo";
	public static final String FIELD_ANO_CIVIL = "AnoCivil";
	public static final String FIELD_PRODUTO = "Produto";
	public static final String FIELD_DESC_VALOR_MONTANTE = "DescValorMontante";
	public static final String FIELD_VALOR_MONTANTE = "ValorMontante";
	public static final String FIELD_PRESTACAO = "Prestacao";
	public static final String FIELD_DATA_VENCIMENTO = "DataVencimento";
	public static final String FIELD_DATA_LIMITE = "DataLimite";
	public static final String FIELD_DS_PROPINA = "DsPropina";
	public static final String FIELD_ATRASO = "Atraso";
	public static final String FIELD_MULTA = "Multa";
	public static final String FIELD_FACTURADO = "Facturado";
	public static final String FIELD_QUANTIDADE = "Quantidade";
	public static final String FIELD_OBSERVACOES = "Observacoes";
	public static final String FIELD_PCT_ACRESCIMO = "PctAcrescimo";
	public static final String FIELD_PCT_IVA = "PctIva";
	public static final String FIELD_PCT_DESCONTO = "PctDesconto";
	public static final String FIELD_ANULADO = "Anulado";
	public static final String FIELD_TOTAL = "Total";
	public static final String FIELD_DESC_TOTAL = "DescTotal";
	public static final String FIELD_TOTAL_DIVIDA = "TotalDivida";
	public static final String FIELD_DESC_TOTAL_DIVIDA = "DescTotalDivida";
	public static final String FIELD_TOTAL_PAGO = "TotalPago";
	public static final String FIELD_DESC_TOTAL_PAGO = "DescTotalPago";
	public static final String FIELD_NR_ENTIDADE = "NrEntidade";
	public static final String FIELD_VALOR_REF_MB = "ValorRefMB";
	public static final String FIELD_DATA_INIT_PAG = "DataInicioPagamento";
	public static final String FIELD_NR_REFERENCIA = "RefMB";
	public static final String FIELD_TOTAL_DIVIDA_REFMB = "TotalDividaRefMB";
	public static final String FIELD_DESC_TOTAL_DIVIDA_REFMB = "DescTotalDividaRefMB";
	public static final String FIELD_DATA_ULTIMO_RECEB = "DataUltimoRecebimento";
	
	/**
	 * Pairs with findItemsByRecebimento: the same idConta and numRecebimento filter, without
	 * ordering.
	 */
	public abstract long countItemsByRecebimento(Long idConta, Long numRecebimento) throws SQLException;
	
	public abstract ArrayList<ItemContaCorrenteData> findItemsByRecebimento(Long idConta, Long numRecebimento, OrderByClause orderBy) throws SQLException;
	
	public abstract long countPropinasByPropina(Long idConta, Integer nrPropina) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findPropinasByPropina(Long idConta, Integer nrPropina, OrderByClause orderBy) throws SQLException;
	
	public abstract long countPropinasVencer(Long idConta, Integer dias) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findPropinasVencer(Long idConta, Integer dias, OrderByClause orderBy) throws SQLException;
	
	/**
	 * Takes the same idConta and dias as countPropinasVencer and findPropinasVencer but returns a
	 * primitive int, so there is no null result here.
	 */
	public abstract int getDiasPropinasVencer(Long idConta, Integer dias) throws SQLException;
	
	public abstract ArrayList<ItemContaCorrenteData> findPropinasByContaAnoLectivo(Long idConta, String idAnoLectivo, OrderByClause orderBy) throws SQLException;
	
	public abstract long countPropinasByContaAnoLectivo(Long idConta, String idAnoLectivo) throws SQLException;
	
	/**
	 * Takes only idConta, while findPropinasDivida also takes idAnoLectivo, so this count is not
	 * narrowed by year.
	 */
	public abstract long countPropinasDivida(Long idConta) throws SQLException;
	
	public abstract ArrayList<ItemContaCorrenteData> findPropinasDivida(Long idConta, String idAnoLectivo, OrderByClause orderBy) throws SQLException;
	
	/**
	 * Has no OrderByClause and no count counterpart; how rows are grouped is left to the
	 * implementation.
	 */
	public abstract ArrayList<ItemContaCorrenteData> findPropinasDividaGroupByAno(Long idConta) throws SQLException;
	
	public abstract long countItemsDivida(Long idConta) throws SQLException;
	
	public abstract ArrayList<ItemContaCorrenteData> findItemsDivida(Long idConta, OrderByClause orderBy) throws SQLException;
	
	/**
	 * Of the four getValor methods, three return Object[] and getValorMultasDivida returns a
	 * String; the meaning and order of the array elements is set by the implementing class.
	 */
	public abstract Object[] getValorPropinasDivida(Long idConta) throws SQLException;
	
	public abstract String getValorMultasDivida(Long idConta) throws SQLException;
	
	public abstract Object[] getValorEmolumentosDivida(Long idConta) throws SQLException;
	
	public abstract Object[] getValorPropinasVencer(Long idConta, Integer dias) throws SQLException;
	
	public abstract ItemContaCorrenteData findItemByIdOrigem(Long idOrigem) throws SQLException;
	
	/**
	 * Deprecated, and the only method here that receives a Connection from the caller, along with
	 * codDocumento and codCurso.
	 */
	@Deprecated
	public abstract Long insertItemContaCorrente(ItemContaCorrenteData itemData, Integer codDocumento, Integer codCurso, Connection conn) throws SQLException;
	
	/**
	 * Keyed by idCurso and idAluno rather than idConta, and takes no OrderByClause.
	 */
	public abstract ArrayList<ItemContaCorrenteData> findItemsByCursoAluno(Integer idCurso, Long idAluno) throws SQLException;
	
	/**
	 * Looks up one record by the pair idConta and numItem, whereas findItemByIdOrigem looks one up
	 * by idOrigem alone.
	 */
	public abstract ItemContaCorrenteData findItem(Long idConta, Long numItem) throws SQLException;
	
	public abstract String findValorPrevisaoMultas(Long idConta) throws SQLException;
	
	public abstract long countItemsByRefMB(Long idConta, Long refMB) throws SQLException;
	
	/**
	 * Beyond idConta and refMB, the boolean dateValidOnly is this overload's only filter; its
	 * effect is defined by the implementing class.
	 */
	public abstract ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long idConta, Long refMB, OrderByClause orderBy, boolean dateValidOnly) throws SQLException;
	
	public abstract ArrayList<ItemContaCorrenteData> findDataLimiteOfRefMBByConta(Long idConta) throws SQLException;

	/**
	 * Filters by codeLectivo, descricao and tipoItem but, unlike the eight-argument
	 * findItemsByRefMB, takes no dataInicio or dataFim, so this count is not narrowed by a date
	 * range.
	 */
	public abstract long countItemsByRefMB(Long idConta, Long refMB, String codeLectivo, String descricao,
			String tipoItem) throws SQLException;

	/**
	 * Here the filters arrive as Strings (lectivo, description, item type and the two dates), while the
	 * four-argument overload takes a boolean dateValidOnly.
	 */
	public abstract ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long idConta, Long refMB,
			String codeLectivo, String descricao, String tipoItem, String dataInicio, String dataFim, OrderByClause orderBy)
					throws SQLException;

}
