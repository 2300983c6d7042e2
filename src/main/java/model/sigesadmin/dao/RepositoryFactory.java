/*
 * Declares one service interface for the administration data: item group definitions by profile,
 * dynamic groups, and group definitions with their set IDs, plus building OrderByClause objects
 * for sorted listings. Every data method can throw SQLException.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;

public interface RepositoryFactory {

   /**
    * Takes a groups list as one string, the same parameter the item group listings take.
    */
   public int getNumOfItensByProfileID(String groupsList)throws SQLException;

   /**
    * Item group reads are overloaded with and without a language argument.
    */
   public ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(
    	   String groupsList, OrderByClause order) throws SQLException; 

   public ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(
    	   String groupsList, String language, OrderByClause order) throws SQLException; 

   public ItensGroupDefinitionData getItenGroupByID(
    	   String profileID, String itemID) throws SQLException;   

   public ItensGroupDefinitionData getItenGroupByID(
    	   String profileID, String itemID, String language) throws SQLException;   

   /**
    * The dynamic group methods take the same arguments as the DynamicGroupHome counting, lookup,
    * create, update and delete operations.
    */
   public int getNumOfDynamicGroups()throws SQLException;
   
   public DynamicGroupData getDynamicByGroupID(String groupID) throws SQLException;
   
   public DynamicGroupData newDynamicGroup(String groupID, String profileID) throws SQLException;
   
   /**
    * Start and end dates pass as strings, in the day-month-year form the Postgresql home parses.
    */
   public void updateDynamicGroup(String groupID, String profileID, String startDate, String endDate) throws SQLException;
   
   public void removeDynamicGroup(String groupID) throws SQLException;
   
   public GroupDefinitionData getGroupDefinitionByID(
		   GroupDefinitionData groupDefData) throws SQLException;
   
   public int getNumOfGroupDefByGroupID(String groupID) throws SQLException;
   
   public ArrayList<GroupDefinitionData> getByGroup(
		   String groupID, OrderByClause orderBy) throws SQLException;
   
   /**
    * Returns an int for the given group, so callers can work with its highest set ID.
    */
   public int getMaxSetIDForGroup(String groupID) throws SQLException;
   
   public void insertGroupDefinition(
		   GroupDefinitionData groupDefData) throws SQLException;
   
   public void updatesGroupDefinition(
		   GroupDefinitionData newValueData, GroupDefinitionData oldValues) throws SQLException;
   
   public void deleteGroupDefinition(
		   GroupDefinitionData groupDefData) throws SQLException;
   
   public void deleteGroupDefinitions(String groupID) throws SQLException;
   
   /**
    * Gives callers an OrderByClause to pass into the listing methods that accept one.
    */
   public OrderByClause getNewOrderByClause(int sizeFields);
   
   /**
    * Unlike the other group lookups, this one takes the group ID as a Short rather than a String.
    */
   public ArrayList<GroupDefinitionData> getGroupDefinition(Short groupId)throws SQLException;
   
   public ArrayList<DynamicGroupData> getAllDynamicGroups()throws SQLException;
   

	}
