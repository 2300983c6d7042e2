/*
 * Finds candidates by a dynamic group's sets, either alone or narrowed to one year and candidate
 * code; the sets' SQL follows the fixed conditions, and its values bind after theirs. Each call
 * opens its own connection and maps rows through the inherited helpers.
 */
package model.css.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Candidates (CSS.T_CANDIDATOS).
 */
public class CandidatoOracleHome extends DaoHome<CandidatoData> {

	/** Candidates whose row meets a dynamic group's sets. */
	private static final String Q_BY_SETS = "SELECT CD_LECTIVO AS CdLectivo, CD_CANDIDATO AS CdCandidato FROM CSS.T_CANDIDATOS WHERE ";

	private static final CandidatoOracleHome instance = new CandidatoOracleHome();

	public static CandidatoOracleHome getHome() {
		return instance;
	}

	/** The candidate of the year when the candidate meets the sets, or null (also for null codes). */
	public CandidatoData findByIdAndSets(String cdLectivo, Long cdCandidato, DynamicGroupSets sets) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection();
				PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + "CD_LECTIVO = ? AND CD_CANDIDATO = ? AND " + sets.toSQL())) {
			stat.setObject(1, cdLectivo);
			stat.setObject(2, cdCandidato);
			// Year and candidate code take placeholders 1 and 2, so the sets bind from 3; adding
			// another fixed condition before the sets would shift this start index.
			sets.bind(stat, 3);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, CandidatoData.class) : null;
		}
	}

	public ArrayList<CandidatoData> findBySets(DynamicGroupSets sets) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + sets.toSQL())) {
			// Here the sets' SQL follows WHERE directly, so binding starts at 1.
			sets.bind(stat, 1);
			return curListRowsData(stat.executeQuery(), CandidatoData.class);
		}
	}
}
