/*
 * Looks up a student's current account in SIGES by course and student, and turns the matching row
 * into a ContaCorrenteData through DaoHome.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.cxa.ContaCorrenteData;
import model.dao.DaoHome;

/**
 * Current accounts (CXA.T_CONTASCC).
 */
public class ContaCorrenteOracleHome extends DaoHome<ContaCorrenteData> {

	private static final String Q_FIND_BY_ALUNO = "SELECT NR_CONTA AS CodConta, CD_CURSO AS CodCurso, CD_ALUNO AS CodAluno "
			+ "FROM CXA.T_CONTASCC WHERE CD_CURSO = ? AND CD_ALUNO = ?";

	private static final ContaCorrenteOracleHome instance = new ContaCorrenteOracleHome();

	public static ContaCorrenteOracleHome getHome() {
		return instance;
	}

	public ContaCorrenteData findContaCorrente(Long codConta) throws SQLException {
		throw new UnsupportedOperationException("not used by this program");
	}

	/** The student's account in the course, or null. */
	public ContaCorrenteData findContaCorrenteByAluno(Integer codCurso, Long codAluno) throws SQLException {
		// Each call opens its own SIGES connection. Try-with-resources closes the statement and
		// the connection, and with them the result set, even when the query fails.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ALUNO)) {
			// A null course or student fails here on unboxing with a NullPointerException.
			stat.setInt(1, codCurso);
			stat.setLong(2, codAluno);
			ResultSet resSet = stat.executeQuery();
			// Only the first matching row is read.
			return resSet.next() ? curRowData(resSet, ContaCorrenteData.class) : null;
		}
	}
}
