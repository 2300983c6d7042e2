/*
 * Implements two of GroupDefinitionHome's nine operations against the repository connection:
 * reading a group's items in set order and deleting all of a group's items. The other seven throw
 * UnsupportedOperationException. Each call opens and closes its own connection. getHome returns
 * the single instance, typed as GroupDefinitionHome.
 */
package model.sigesadmin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

/**
 * The definitions of dynamic groups (sigesnet.groupDefinition).
 */
public class GroupDefinitionPostgresqlHome extends GroupDefinitionHome {

	/**
	 * Rows are ordered by setID only, so the items of one set sit together while their order
	 * within a set is left to the database.
	 */
	private static final String Q_FIND_BY_GROUP = "select groupID as GroupID, setID as SetID, profileID as ProfileID, itemID as ItemID, "
			+ "value as Value, endValue as EndValue from sigesnet.groupDefinition where groupID = ? order by setID";

	private static final String Q_DELETE_BY_GROUP = "delete from sigesnet.groupDefinition where groupID = ?";

	private static final GroupDefinitionPostgresqlHome instance = new GroupDefinitionPostgresqlHome();

	public static GroupDefinitionHome getHome() {
		return instance;
	}

	/** The group's definition items, by set. */
	public ArrayList<GroupDefinitionData> findGroupDefinition(Short groupId) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_GROUP)) {
			// setInt widens the Short. A null groupId throws NullPointerException when it is
			// unboxed.
			stat.setInt(1, groupId);
			return curListRowsData(stat.executeQuery(), GroupDefinitionData.class);
		}
	}

	public void deleteGroupDefinitions(String groupID) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(Q_DELETE_BY_GROUP)) {
			// groupID arrives as text and is parsed here, so a non-numeric id throws
			// NumberFormatException before the delete runs. Every item of the group is removed,
			// and deleting no rows is not an error.
			stat.setInt(1, Integer.parseInt(groupID));
			stat.executeUpdate();
		}
	}

	/**
	 * This method and the six below it only throw, so calling them through GroupDefinitionHome
	 * fails at run time and not at compile time.
	 */
	public GroupDefinitionData findGroupDefinitionByID(GroupDefinitionData groupDefData) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public int countByGroupID(String groupID) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public ArrayList<GroupDefinitionData> findByGroup(String groupID, OrderByClause orderBy) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public int getMaxSetID(String groupID) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public void createGroupDefinition(GroupDefinitionData groupDefData) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public void updateGroupDefinition(GroupDefinitionData newValueData, GroupDefinitionData oldValues) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public void deleteGroupDefinition(GroupDefinitionData groupDefData) {
		throw new UnsupportedOperationException("not used by this program");
	}
}
