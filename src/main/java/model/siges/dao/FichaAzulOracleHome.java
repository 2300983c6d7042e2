package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/** The state of students' "ficha azul" (SIGES.T_FICHA_AZUL). */
public class FichaAzulOracleHome {

	private static final String Q_FIND_ESTADO = "SELECT ESTADO FROM SIGES.T_FICHA_AZUL WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?";

	private static final FichaAzulOracleHome instance = new FichaAzulOracleHome();

	public static FichaAzulOracleHome getHome() {
		return instance;
	}

	/** 'S' filled in, 'N' not; null when the student has no form in the year. */
	public String findEstado(String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_ESTADO)) {
			stat.setString(1, cdLectivo);
			stat.setLong(2, cdCurso);
			stat.setLong(3, cdAluno);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? resSet.getString(1) : null;
		}
	}
}
