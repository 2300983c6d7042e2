package model.csd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Data-access entry point for the CSD data (teachers). Each getX hands on to a home's findX.
 */
public class CSDFactory {

	public String getDocente(Integer codDocente, DynamicGroupSets sets) throws SQLException {
		return DocenteOracleHome.getHome().findByIdAndSets(codDocente, sets);
	}

	public ArrayList<String> getDocentes(DynamicGroupSets sets) throws SQLException {
		return DocenteOracleHome.getHome().findBySets(sets);
	}
}
