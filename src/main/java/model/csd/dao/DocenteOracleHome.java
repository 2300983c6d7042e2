package model.csd.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Teachers (CSD.T_DOCENTES), who are staff members (CSP.T_FUNCIONARIOS): their codes.
 */
public class DocenteOracleHome {

	/** Teachers whose staff row meets a dynamic group's sets. */
	private static final String Q_BY_SETS = "SELECT D.CD_DOCENTE FROM CSD.T_DOCENTES D, CSP.T_FUNCIONARIOS F "
			+ "WHERE F.CD_FUNCIONARIO = D.CD_DOCENTE AND ";

	private static final String Q_BY_ID = "SELECT CD_DOCENTE FROM CSD.T_DOCENTES WHERE CD_DOCENTE = ?";

	private static final DocenteOracleHome instance = new DocenteOracleHome();

	public static DocenteOracleHome getHome() {
		return instance;
	}

	/** The teacher's code when the teacher meets the sets, or null (also for a null code). */
	public String findByIdAndSets(Integer codDocente, DynamicGroupSets sets) throws SQLException {
		ArrayList<String> codes = find(Q_BY_SETS + "D.CD_DOCENTE = ? AND ", sets, codDocente);
		return codes.isEmpty() ? null : codes.get(0);
	}

	/** The teacher's code when CSD.T_DOCENTES holds the staff number, or null. */
	public String findById(String cdFuncionario) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_BY_ID)) {
			stat.setString(1, cdFuncionario);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? resSet.getString(1) : null;
		}
	}

	public ArrayList<String> findBySets(DynamicGroupSets sets) throws SQLException {
		return find(Q_BY_SETS, sets);
	}

	/** The codes the query finds, its first parameters bound to the keys, then the sets' values. */
	private ArrayList<String> find(String query, DynamicGroupSets sets, Object... keys) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(query + sets.toSQL())) {
			for (int i = 0; i < keys.length; i++)
				stat.setObject(i + 1, keys[i]);
			sets.bind(stat, keys.length + 1);
			ArrayList<String> codes = new ArrayList<String>();
			ResultSet resSet = stat.executeQuery();
			while (resSet.next())
				codes.add(resSet.getString(1));
			return codes;
		}
	}
}
