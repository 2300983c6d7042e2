package model.css.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Data-access entry point for the CSS data (candidates). Each getX hands on to a home's findX.
 */
public class CSSFactory {

	public CandidatoData getCandidato(String cdLectivo, Long cdCandidato, DynamicGroupSets sets) throws SQLException {
		return CandidatoOracleHome.getHome().findByIdAndSets(cdLectivo, cdCandidato, sets);
	}

	public ArrayList<CandidatoData> getCandidatos(DynamicGroupSets sets) throws SQLException {
		return CandidatoOracleHome.getHome().findBySets(sets);
	}
}
