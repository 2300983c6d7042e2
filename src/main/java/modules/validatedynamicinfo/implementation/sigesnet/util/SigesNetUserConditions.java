package modules.validatedynamicinfo.implementation.sigesnet.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

import tasks.SigesNetGroupConstants.GroupsIds;

/**
 * The main group a user's records imply (null: the records don't say, the group stays):
 * a student who has concluded the course (CSE.T_CONCLUSOES) is an alumnus; a staff member who is a
 * teacher (CSD.T_DOCENTES) is a teacher, any other a staff member; a candidate enrolled as a student
 * (CSS.T_CANDIDATOS.CD_ALUNO) is a student, any other a candidate.
 */
public class SigesNetUserConditions {

	private static final String Q_ALUNO_CONCLUIDO = "SELECT COUNT(*) FROM CSE.T_CONCLUSOES WHERE CD_CURSO = ? AND CD_ALUNO = ?";

	private static final String Q_FUNCIONARIO_DOCENTE = "SELECT (SELECT COUNT(*) FROM CSD.T_DOCENTES D WHERE D.CD_DOCENTE = F.CD_FUNCIONARIO) "
			+ "FROM CSP.T_FUNCIONARIOS F WHERE F.CD_FUNCIONARIO = ?";

	private static final String Q_CANDIDATO_ALUNO = "SELECT NVL2(CD_ALUNO, 1, 0) FROM CSS.T_CANDIDATOS WHERE CD_LECTIVO = ? AND CD_CANDIDATO = ?";

	public static Short processAlunoMainGroup(Integer cdCurso, Long cdAluno) throws SQLException {
		Integer concluido = count(Q_ALUNO_CONCLUIDO, cdCurso, cdAluno);
		return concluido > 0 ? GroupsIds.ALUMNI_GROUPID : null;
	}

	public static Short processFuncionarioMainGroup(Integer cdFuncionario) throws SQLException {
		Integer docente = count(Q_FUNCIONARIO_DOCENTE, cdFuncionario);
		return docente == null ? null : docente > 0 ? GroupsIds.DOCENTES_GROUPID : GroupsIds.FUNCIONARIOS_GROUPID;
	}

	public static Short processCandidatoMainGroup(String cdLectivo, Long cdCandidato) throws SQLException {
		Integer aluno = count(Q_CANDIDATO_ALUNO, cdLectivo, cdCandidato);
		return aluno == null ? null : aluno > 0 ? GroupsIds.ALUNOS_GROUPID : GroupsIds.CANDIDATOS_GROUPID;
	}

	/** The query's number, or null when it finds no row. */
	private static Integer count(String query, Object... keys) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(query)) {
			for (int i = 0; i < keys.length; i++)
				stat.setObject(i + 1, keys[i]);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? resSet.getInt(1) : null;
		}
	}
}
