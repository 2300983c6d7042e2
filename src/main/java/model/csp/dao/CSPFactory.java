package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Data-access entry point for the CSP data (staff). Each getX hands on to a home's findX.
 */
public class CSPFactory {

	public FuncionarioData getDadosPessoais(int codFuncionario) throws SQLException {
		return FuncionarioOracleHome.getHome().findDadosPessoais(codFuncionario);
	}

	public FuncionarioData getFuncionario(DynamicGroupSets sets, Integer codFuncionario) throws SQLException {
		return FuncionarioOracleHome.getHome().findByIdAndSets(sets, codFuncionario);
	}

	public ArrayList<FuncionarioData> getFuncionarios(DynamicGroupSets sets) throws SQLException {
		return FuncionarioOracleHome.getHome().findBySets(sets);
	}
}
