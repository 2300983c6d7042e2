package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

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
}
