/*
 * Reads self-registration formulas from sigesnet.loginFormula through the single instance from
 * getHome. findAll returns every row ordered by groupID, and findById returns the row for one
 * group or null. Each call opens its own repository connection and statement, and
 * try-with-resources closes both, even when the query throws.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/**
 * Self-registration formulas (sigesnet.loginFormula).
 */
public class LoginFormulaPostgresqlHome extends DaoHome<LoginFormulaData> {

	/**
	 * The column aliases spell the LoginFormulaData property names GroupID, GroupName and
	 * Newusers.
	 */
	private static final String Q_FIND_ALL = "select groupID as GroupID, groupName as GroupName, newUsers as Newusers "
			+ "from sigesnet.loginFormula order by groupID";

	private static final String Q_FIND_BY_ID = "select groupID as GroupID, groupName as GroupName, newUsers as Newusers "
			+ "from sigesnet.loginFormula where groupID = ?";

	private static final LoginFormulaPostgresqlHome instance = new LoginFormulaPostgresqlHome();

	public static LoginFormulaPostgresqlHome getHome() {
		return instance;
	}

	public ArrayList<LoginFormulaData> findAll() throws SQLException {
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_ALL)) {
			return curListRowsData(stat.executeQuery(), LoginFormulaData.class);
		}
	}

	/** The formula of the group, or null. */
	public LoginFormulaData findById(int groupID) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			// The id is bound as an int, while LoginFormulaData holds groupID as a String.
			stat.setInt(1, groupID);
			ResultSet resSet = stat.executeQuery();
			// Only the first row is read. With no row the method returns null instead of throwing.
			return resSet.next() ? curRowData(resSet, LoginFormulaData.class) : null;
		}
	}
}
