/*
 * Looks up one place by its code in SIGES.T_TBNATURAL. It opens and closes a Siges connection per
 * call and maps the row onto DistritoConcelhoFreguesiaData through DaoHome's curRowData. getHome
 * returns the single instance.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/** Places (SIGES.T_TBNATURAL). */
public class NaturalOracleHome extends DaoHome<DistritoConcelhoFreguesiaData> {

	private static final String Q_FIND_BY_ID = "SELECT DS_NATURAL AS DsNatural, ISO AS ISO FROM SIGES.T_TBNATURAL WHERE CD_NATURAL = ?";

	private static final NaturalOracleHome instance = new NaturalOracleHome();

	public static NaturalOracleHome getHome() {
		return instance;
	}

	/** The place, or null. */
	public DistritoConcelhoFreguesiaData findById(Integer cdNatural) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			// cdNatural must not be null, since setInt unboxes it. Only the first matching row is
			// read.
			stat.setInt(1, cdNatural);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, DistritoConcelhoFreguesiaData.class) : null;
		}
	}
}
