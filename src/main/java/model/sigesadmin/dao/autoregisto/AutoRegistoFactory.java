package model.sigesadmin.dao.autoregisto;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data-access entry point for self-registration. Each getX hands on to a home's findX.
 */
public class AutoRegistoFactory {

	public ArrayList<LoginFormulaData> getAllLoginFormulas() throws SQLException {
		return LoginFormulaPostgresqlHome.getHome().findAll();
	}

	public LoginFormulaData getLoginFormulaById(int groupID) throws SQLException {
		return LoginFormulaPostgresqlHome.getHome().findById(groupID);
	}
}
