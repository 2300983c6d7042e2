/*
 * Looks up staff rows either by code alone or by a dynamic group's sets, whose SQL text is
 * appended after WHERE and whose values are bound after any fixed placeholders. Each method opens
 * its own connection, binds by position and maps rows through the inherited curRowData or
 * curListRowsData.
 */
package model.csp.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Staff members (CSP.T_FUNCIONARIOS).
 */
public class FuncionarioOracleHome extends DaoHome<FuncionarioData> {

	private static final String Q_DADOS_PESSOAIS = "SELECT CD_FUNCIONARIO AS CodFunc, NM_FUNCIONARIO AS Nome, NM_ABREVIADO AS AbreviaturaNome "
			+ "FROM CSP.T_FUNCIONARIOS WHERE CD_FUNCIONARIO = ?";

	private static final FuncionarioOracleHome instance = new FuncionarioOracleHome();

	public static FuncionarioOracleHome getHome() {
		return instance;
	}

	/** The staff member, or null. */
	public FuncionarioData findDadosPessoais(int codFuncionario) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_DADOS_PESSOAIS)) {
			stat.setInt(1, codFuncionario);
			// The result set is not opened in its own try block; it is closed together with the
			// statement when the try block ends.
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, FuncionarioData.class) : null;
		}
	}

	/** Staff members whose row meets a dynamic group's sets. */
	private static final String Q_BY_SETS = "SELECT CD_FUNCIONARIO AS CodFunc FROM CSP.T_FUNCIONARIOS WHERE ";

	/** The staff member when the staff member meets the sets, or null (also for a null code). */
	public FuncionarioData findByIdAndSets(DynamicGroupSets sets, Integer codFuncionario) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection();
				PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + "CD_FUNCIONARIO = ? AND " + sets.toSQL())) {
			stat.setObject(1, codFuncionario);
			// The staff code takes placeholder 1, so the sets bind from 2; a null code binds as
			// SQL NULL, which no row matches under the equality test.
			sets.bind(stat, 2);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, FuncionarioData.class) : null;
		}
	}

	public ArrayList<FuncionarioData> findBySets(DynamicGroupSets sets) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + sets.toSQL())) {
			// Here the sets' SQL follows WHERE directly, so their values bind from 1. Only CodFunc
			// is selected, so Nome and AbreviaturaNome stay null in every result.
			sets.bind(stat, 1);
			return curListRowsData(stat.executeQuery(), FuncionarioData.class);
		}
	}
}
