package model.csp.dao;

import java.sql.SQLException;

/**
 * Data-access entry point for the CSP data (staff). Each getX hands on to a home's findX.
 */
public class CSPFactory {

	public FuncionarioData getDadosPessoais(int codFuncionario) throws SQLException {
		return FuncionarioOracleHome.getHome().findDadosPessoais(codFuncionario);
	}
}
