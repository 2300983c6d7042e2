/*
 * Declares the lookups for group-definition items on top of DaoHome. It offers a count and a list
 * for a groupsList string, the list with an ordering, and a single item keyed by profile and item
 * id.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * Abstract DAO for the items of group definitions.
 */
public abstract class ItensGroupDefinitionHome extends DaoHome<ItensGroupDefinitionData> {

	public abstract int countByProfileID(String groupsList) throws SQLException;
	public abstract ArrayList<ItensGroupDefinitionData> findByProfileID(String groupsList, OrderByClause orderBy) throws SQLException;
	public abstract ItensGroupDefinitionData findByID(String profileID, String itemID) throws SQLException;
}
