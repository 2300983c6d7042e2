/*
 * Reads and adds the pre-requisites recorded for one registration, keyed by year and registration
 * number. Each method opens and closes its own Siges connection. Rows become
 * PreRequisitosMatriculaData through DaoHome's curListRowsData, whose alias IdPreRequisito matches
 * the bean's property. getHome returns the single eagerly built instance.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/** The pre-requisites registrations have met (SIA_OPTICO.T_PRE_REQUISITOS_MATRICULA). */
public class PreRequisitosMatriculaOracleHome extends DaoHome<PreRequisitosMatriculaData> {

	private static final String Q_FIND_BY_MATRICULA = "SELECT ID_PRE_REQUISITO AS IdPreRequisito FROM SIA_OPTICO.T_PRE_REQUISITOS_MATRICULA "
			+ "WHERE CD_LECTIVO = ? AND NR_MATRICULA = ?";

	private static final String Q_INSERT = "INSERT INTO SIA_OPTICO.T_PRE_REQUISITOS_MATRICULA (CD_LECTIVO, NR_MATRICULA, ID_PRE_REQUISITO) VALUES (?, ?, ?)";

	private static final PreRequisitosMatriculaOracleHome instance = new PreRequisitosMatriculaOracleHome();

	public static PreRequisitosMatriculaOracleHome getHome() {
		return instance;
	}

	/**
	 * Returns an empty list when the registration has none recorded. cdMatricula must not be null,
	 * since setLong unboxes it.
	 */
	public ArrayList<PreRequisitosMatriculaData> findByMatricula(String cdLectivo, Long cdMatricula) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_MATRICULA)) {
			stat.setString(1, cdLectivo);
			stat.setLong(2, cdMatricula);
			return curListRowsData(stat.executeQuery(), PreRequisitosMatriculaData.class);
		}
	}

	/**
	 * Adds one row per call. Nothing here checks whether the pre-requisite is already recorded for
	 * that registration.
	 */
	public void insert(String cdLectivo, Long cdMatricula, String idPreRequisito) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_INSERT)) {
			stat.setString(1, cdLectivo);
			stat.setLong(2, cdMatricula);
			stat.setString(3, idPreRequisito);
			stat.executeUpdate();
		}
	}
}
