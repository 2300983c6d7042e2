package model.csp.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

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
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, FuncionarioData.class) : null;
		}
	}
}
