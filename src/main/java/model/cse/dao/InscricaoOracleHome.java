/*
 * Lists one student's subject enrolments in one course and academic year. Each enrolment is joined
 * with the subject's names and with that year's history row, which gives the plan, branch and
 * curricular year; rows are ordered by subject description. The shared instance opens a new
 * connection on each call and reads all rows before closing it.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/**
 * The subjects students are enrolled in (CSE.T_INSCRI), with the plan, branch (0: none) and
 * curricular year of the student's history in that year.
 */
public class InscricaoOracleHome extends DaoHome<InscricaoData> {

	/**
	 * These are inner joins, so an enrolment is left out when it has no subject row, or no history
	 * row for the same year, course and student.
	 */
	private static final String Q_FIND_BY_ALUNO_LECTIVO = "SELECT I.CD_DISCIP AS CdDiscip, I.CD_DURACAO AS CdDuracao, I.CD_CURSO AS CdCurDis, "
			+ "D.DS_DISCIP AS DsDiscip, D.DS_ABREVIATURA AS AbrevDiscip, I.CD_TURMA_T AS CdTurmaT, I.CD_TURMA_P AS CdTurmaP, "
			+ "I.CD_TURMA_TP AS CdTurmaTP, I.CD_TURMA_L AS CdTurmaL, H.CD_A_S_CUR AS AnoSemestreCurDis, H.CD_PLANO AS CdPlaDis, "
			+ "NVL(H.CD_RAMO, 0) AS CdRamDis FROM CSE.T_INSCRI I JOIN CSE.T_TBDISCIP D ON D.CD_DISCIP = I.CD_DISCIP "
			+ "JOIN CSE.T_HISTALUN H ON H.CD_LECTIVO = I.CD_LECTIVO AND H.CD_CURSO = I.CD_CURSO AND H.CD_ALUNO = I.CD_ALUNO "
			+ "WHERE I.CD_CURSO = ? AND I.CD_ALUNO = ? AND I.CD_LECTIVO = ? ORDER BY D.DS_DISCIP";

	private static final InscricaoOracleHome instance = new InscricaoOracleHome();

	public static InscricaoOracleHome getHome() {
		return instance;
	}

	public ArrayList<InscricaoData> findByAlunoLectivo(Integer codCurso, Long codAluno, String cdLectivo) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ALUNO_LECTIVO)) {
			// Binds follow the WHERE order: course, then student, then year. A null course or
			// student fails on unboxing, before the query runs.
			stat.setInt(1, codCurso);
			stat.setLong(2, codAluno);
			stat.setString(3, cdLectivo);
			return curListRowsData(stat.executeQuery(), InscricaoData.class);
		}
	}
}
