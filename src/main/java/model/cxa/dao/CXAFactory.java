/*
 * Gives callers one place to reach the CXA homes. Every method but getNewOrderByClause passes its
 * arguments unchanged to the singleton home that owns the table and returns that home's result.
 * The factory keeps no state of its own and needs no order of calls.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.ModalidadeData;
import model.cxa.MoedaData;

import util.sql.OrderByClause;

/**
 * Data-access entry point for the CXA data (account items, currencies, payment plans). Each member
 * hands on to a home's finder.
 */
public class CXAFactory {

	/**
	 * Nothing is caught here, so an SQLException from the home reaches the caller as it was
	 * thrown, and a null or empty result comes back as the home gives it.
	 */
	public ArrayList<ItemContaCorrenteData> findItemsDivida(Long codConta, OrderByClause orderBy) throws SQLException {
		return ItemContaCorrenteOracleHome.getHome().findItemsDivida(codConta, orderBy);
	}

	public MoedaData getMoeda(Integer codMoeda) throws SQLException {
		return MoedaOracleHome.getHome().findById(codMoeda);
	}

	public ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long codConta, Long refMB, String codeLectivo, String descricao, String tipoItem,
			String dataInicio, String dataFim, OrderByClause orderBy) throws SQLException {
		return ItemContaCorrenteOracleHome.getHome().findItemsByRefMB(codConta, refMB, codeLectivo, descricao, tipoItem, dataInicio, dataFim, orderBy);
	}

	/**
	 * Builds the plain OrderByClause, not the PGOrderByClause that the news RepositoryFactory
	 * hands out.
	 */
	public OrderByClause getNewOrderByClause(int sortColumn) {
		return new OrderByClause(sortColumn);
	}

	public ArrayList<ItemContaCorrenteData> findPropinasByContaAnoLectivo(Long codConta, String anoLectivo, OrderByClause orderBy)
			throws SQLException {
		return ItemContaCorrenteOracleHome.getHome().findPropinasByContaAnoLectivo(codConta, anoLectivo, orderBy);
	}

	public long countPropinasByContaAnoLectivo(Long codConta, String anoLectivo) throws SQLException {
		return ItemContaCorrenteOracleHome.getHome().countPropinasByContaAnoLectivo(codConta, anoLectivo);
	}

	/**
	 * The five values go on in the order in which ModalidadeOracleHome binds its key columns; the
	 * result is null when no plan matches.
	 */
	public ModalidadeData getModalidade(String codLectivo, Integer codPreco, Integer codProduto, Integer codModalidade, Integer numItem)
			throws SQLException {
		return ModalidadeOracleHome.getHome().findModalidade(codLectivo, codPreco, codProduto, codModalidade, numItem);
	}

	public ArrayList<ItemContaCorrenteData> findPropinasDividaGroupByAno(Long codConta) throws SQLException {
		return ItemContaCorrenteOracleHome.getHome().findPropinasDividaGroupByAno(codConta);
	}

	public ContaCorrenteData getContaCorrenteByAluno(Integer codCurso, Long codAluno) throws SQLException {
		return ContaCorrenteOracleHome.getHome().findContaCorrenteByAluno(codCurso, codAluno);
	}
}
