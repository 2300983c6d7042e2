package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Students' personal data (CSE.T_ALUNOS).
 */
public class AlunoOracleHome extends DaoHome<AlunoData> {

	private static final String Q_DADOS_PESSOAIS = "SELECT CD_CURSO AS CdCurso, CD_ALUNO AS CdAluno, NM_ALUNO AS NmAlunoInt "
			+ "FROM CSE.T_ALUNOS WHERE CD_CURSO = ? AND CD_ALUNO = ?";

	private static final AlunoOracleHome instance = new AlunoOracleHome();

	public static AlunoOracleHome getHome() {
		return instance;
	}

	/** The student of the course, or null. */
	public AlunoData findDadosPessoais(Integer codCurso, Long codAluno) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_DADOS_PESSOAIS)) {
			stat.setInt(1, codCurso);
			stat.setLong(2, codAluno);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, AlunoData.class) : null;
		}
	}

	/** Students whose row meets a dynamic group's sets. */
	private static final String Q_BY_SETS = "SELECT CD_CURSO AS CdCurso, CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS WHERE ";

	/** The student of the course when the student meets the sets, or null (also for null codes). */
	public AlunoData findByIdAndSets(Integer codCurso, Long codAluno, DynamicGroupSets sets) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection();
				PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + "CD_CURSO = ? AND CD_ALUNO = ? AND " + sets.toSQL())) {
			stat.setObject(1, codCurso);
			stat.setObject(2, codAluno);
			sets.bind(stat, 3);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, AlunoData.class) : null;
		}
	}

	public ArrayList<AlunoData> findBySets(DynamicGroupSets sets) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + sets.toSQL())) {
			sets.bind(stat, 1);
			return curListRowsData(stat.executeQuery(), AlunoData.class);
		}
	}
}
