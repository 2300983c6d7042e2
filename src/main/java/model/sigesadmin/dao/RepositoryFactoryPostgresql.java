/*
 * Carries out the RepositoryFactory operations for PostgreSQL by sending each one to one of three
 * DAO homes: item group definitions, dynamic groups and group definitions. Each dynamic group
 * method of DynamicGroupPostgresqlHome opens and closes its own connection, so no transaction
 * spans two calls made here. Item group lookups can add a second step: when a language is given,
 * each returned item has its description text filled from the message session, one item at a time.
 * Callers can build an ordering with getNewOrderByClause and pass it to the finders that take one.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.ejb.session.MessageSessionLocal;
import model.ejb.session.MessageSessionUtil;
import model.interfaces.MessageTranslationData;

import util.sql.OrderByClause;
import util.sql.PGOrderByClause;

/**
 * Each call fetches the DAO singleton and delegates; no state is kept here.
 */
class RepositoryFactoryPostgresql implements RepositoryFactory{

	/**
	 * groupsList goes to the home unchanged, and the count ignores any language.
	 */
	public int getNumOfItensByProfileID(String groupsList) throws SQLException {
		ItensGroupDefinitionHome home = ItensGroupDefinitionPostgresqlHome.getHome();
		return home.countByProfileID(groupsList);
	}

	/**
	 * A null language skips the description translation.
	 */
	public ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(String groupsList, OrderByClause orderBy) throws SQLException {
		return getItensGroupByProfileID(groupsList, null, orderBy);
	}

	public ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(
			String groupsList, String language, OrderByClause orderBy) throws SQLException {
		ItensGroupDefinitionHome home = ItensGroupDefinitionPostgresqlHome.getHome();
    	// The finder runs first with the caller's ordering. Translation then changes the same
    	// objects in place, so the list order is kept.
    	ArrayList<ItensGroupDefinitionData> listItens = home.findByProfileID(groupsList, orderBy);
    	// Translation runs only for a non-empty language and a non-empty list; a null list is
    	// returned as-is.
    	if (language != null && !language.equals("") && listItens != null && listItens.size() > 0) {
    		ItensGroupDefinitionData itenGroup = null; 
    		// Each item gets its own lookup, so a list of 10 items makes 10 message-session
    		// lookups.
    		for (int i=0; i < listItens.size(); i++) {
    			itenGroup = listItens.get(i);
    			setItemDescriptionMessage(itenGroup, language);
    		}
    	}
    	return listItens;
	}
	/**
	 * Looks up the description text by provider and message ID. A missing message sets an empty
	 * string. Any failure, including a null item, is printed and swallowed, leaving the
	 * description unchanged so lookups never fail on translation.
	 */
	private void setItemDescriptionMessage(ItensGroupDefinitionData itenGroup, String lang) {
		try {
			// A new session bean is created for every item translated.
			MessageSessionLocal mesLoc = MessageSessionUtil.getLocalHome().create();
			// The lookup key is the provider ID converted to Short and the message ID converted to
			// Long. Any exception from this conversion or from the lookup falls into the catch
			// below, so the item keeps its previous description.
			MessageTranslationData mes = mesLoc.getMessage(Short.valueOf(itenGroup.getProviderID()), lang, Long.valueOf(itenGroup.getDescriptionMessageID()));
			itenGroup.setDescriptionMessage(mes != null?mes.getMessageText():"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public ItensGroupDefinitionData getItenGroupByID(String profileID, String itemID) throws SQLException {
		// A null language returns the item without a translated description.
		return getItenGroupByID(profileID, itemID, null);
	}

	@Override
	public ItensGroupDefinitionData getItenGroupByID(String profileID, String itemID, String language) throws SQLException {
		ItensGroupDefinitionHome home = ItensGroupDefinitionPostgresqlHome.getHome();
		ItensGroupDefinitionData itenGroup = home.findByID(profileID, itemID);
    	// Unlike the list variant, the item is not null-checked first. If findByID returns null,
    	// the resulting exception is caught and printed inside setItemDescriptionMessage, and null
    	// is returned.
    	if (language != null && !language.equals("")) {
    		setItemDescriptionMessage(itenGroup, language);
    	}
    	return itenGroup;
	}
	
	public DynamicGroupData getDynamicByGroupID(String groupID)throws SQLException{
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// Returns null when no row has this groupID. A non-numeric groupID throws
		// NumberFormatException.
		return home.findByGroupID(groupID);
	}
	
	public DynamicGroupData newDynamicGroup(String groupID, String profileID)throws SQLException{
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// The result is read back after the insert on a fresh connection, so it carries the stored
		// dates. The profile is stored as NULL when it is empty or not numeric.
		return home.createDynamicGroup(groupID, profileID);
	}
	
	public void updateDynamicGroup(String groupID, String profileID, String startDate, String endDate) throws SQLException{
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// Profile and both dates are always overwritten. Dates must be in dd-MM-yyyy form, and an
		// empty or unparsable date clears that column to NULL.
		home.updateDynamicGroup(groupID, profileID, startDate, endDate);
	}
	
	public void removeDynamicGroup(String groupID) throws SQLException{
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// A groupID that matches no row deletes nothing and raises no error.
		home.deleteDynamicGroup(groupID);
	}

	public int getNumOfDynamicGroups()throws SQLException{
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// Runs COUNT(*) over the base dynamic group select and returns 0 if no row comes back.
		return home.countAll();
	}

	public GroupDefinitionData getGroupDefinitionByID(
			GroupDefinitionData groupDefData) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		return home.findGroupDefinitionByID(groupDefData);
	}

	public int getNumOfGroupDefByGroupID(String groupID)
			throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		return home.countByGroupID(groupID);
	}

	public ArrayList<GroupDefinitionData> getByGroup(
			String groupID, OrderByClause orderBy) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		return home.findByGroup(groupID, orderBy);
	}

	public int getMaxSetIDForGroup(String groupID) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		return home.getMaxSetID(groupID);
	}

	public void insertGroupDefinition(
			GroupDefinitionData groupDefData) throws SQLException{
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		home.createGroupDefinition(groupDefData);
	}

	public void updatesGroupDefinition(GroupDefinitionData newValueData, GroupDefinitionData oldValues) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		home.updateGroupDefinition(newValueData, oldValues);
	}

	public void deleteGroupDefinition(GroupDefinitionData groupDefData) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		home.deleteGroupDefinition(groupDefData);
	}

	public void deleteGroupDefinitions(String groupID) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		home.deleteGroupDefinitions(groupID);
	}	
	
	/**
	 * maxProps is handed straight to the PostgreSQL order clause.
	 */
	public OrderByClause getNewOrderByClause(int maxProps){
		return new PGOrderByClause(maxProps);
	}

	@Override
	public ArrayList<GroupDefinitionData> getGroupDefinition(Short groupId) throws SQLException {
		GroupDefinitionHome home = GroupDefinitionPostgresqlHome.getHome();
		return home.findGroupDefinition(groupId);
	}

	@Override
	public ArrayList<DynamicGroupData> getAllDynamicGroups() throws SQLException {
		// Because no order clause is given, the home runs the plain select without sorting.
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// A null order clause makes the DAO return rows unsorted.
		return home.findAll(null);
	}

}
