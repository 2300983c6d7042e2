/*
 * Finds which academic years have a teaching period that covers today's date, through one shared
 * instance that opens a connection on each call.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/**
 * Teaching periods (SIGES.T_PERIODOS_LECCIONACAO).
 */
public class PeriodoOracleHome extends DaoHome<PeriodoData> {

	/** The years of the periods that today falls in, newest first. */
	private static final String Q_CURRENT = "SELECT DISTINCT CD_LECTIVO AS CdLectivo FROM SIGES.T_PERIODOS_LECCIONACAO "
			+ "WHERE TRUNC(SYSDATE) BETWEEN DATA_INICIAL AND DATA_FINAL ORDER BY CD_LECTIVO DESC";

	private static final PeriodoOracleHome instance = new PeriodoOracleHome();

	public static PeriodoOracleHome getHome() {
		return instance;
	}

	public ArrayList<PeriodoData> findCurrentPeriodoLectivo() throws SQLException {
		// The query takes no parameters. The database's SYSDATE decides what "today" is, not the
		// JVM clock, and an empty list means no period covers today.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_CURRENT)) {
			return curListRowsData(stat.executeQuery(), PeriodoData.class);
		}
	}
}
