/*
 * Implements the three lookups with a single shared instance returned by getHome. Each lookup
 * throws UnsupportedOperationException, so a caller gets that runtime exception instead of data or
 * an SQLException.
 */
package model.sigesadmin.dao;

import java.util.ArrayList;

import util.sql.OrderByClause;

/**
 * The items of group definitions (sigesnet.itensGroupDefinition); nothing in this program reads them.
 */
public class ItensGroupDefinitionPostgresqlHome extends ItensGroupDefinitionHome {

	private static final ItensGroupDefinitionPostgresqlHome instance = new ItensGroupDefinitionPostgresqlHome();

	public static ItensGroupDefinitionHome getHome() {
		return instance;
	}

	/**
	 * The overrides leave out the throws SQLException of the abstract methods, which Java permits.
	 */
	public int countByProfileID(String groupsList) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ArrayList<ItensGroupDefinitionData> findByProfileID(String groupsList, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ItensGroupDefinitionData findByID(String profileID, String itemID) {
		throw new UnsupportedOperationException("not used by this program");
	}
}
