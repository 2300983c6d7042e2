/*
 * Declares the operations on group definition items over DaoHome<GroupDefinitionData>: find,
 * count, list, highest set id, create, update and delete. Implementations supply the storage.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * Abstract DAO for the definitions of dynamic groups.
 */
public abstract class GroupDefinitionHome extends DaoHome<GroupDefinitionData> {

	public abstract GroupDefinitionData findGroupDefinitionByID(GroupDefinitionData groupDefData) throws SQLException;
	public abstract int countByGroupID(String groupID) throws SQLException;
	public abstract ArrayList<GroupDefinitionData> findByGroup(String groupID, OrderByClause orderBy) throws SQLException;
	public abstract int getMaxSetID(String groupID) throws SQLException;
	public abstract void createGroupDefinition(GroupDefinitionData groupDefData) throws SQLException;
	public abstract void updateGroupDefinition(GroupDefinitionData newValueData, GroupDefinitionData oldValues) throws SQLException;
	public abstract void deleteGroupDefinition(GroupDefinitionData groupDefData) throws SQLException;
	public abstract void deleteGroupDefinitions(String groupID) throws SQLException;
	/**
	 * A second lookup by group: this one takes the id as a Short, while findByGroup takes a String
	 * and an ordering.
	 */
	public abstract ArrayList<GroupDefinitionData> findGroupDefinition(Short groupId) throws SQLException;
}
