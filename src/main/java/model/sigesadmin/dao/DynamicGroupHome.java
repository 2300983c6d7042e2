/*
 * Declares the data-access contract for dynamic group records: counting, listing in a
 * caller-chosen order, lookup by group ID, creation, update and deletion, each able to throw
 * SQLException. Subclasses supply the SQL and map rows into DynamicGroupData.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class DynamicGroupHome extends DaoHome<DynamicGroupData> {
    /**
     * Column aliases used in the subclass select list, so result columns come back under these
     * names.
     */
    public static final String FIELD_GROUP_ID = "GroupID";
    public static final String FIELD_PROFILE_ID = "ProfileID";

    public static final String FIELD_START_DATE = "StartDate";
    public static final String FIELD_END_DATE = "EndDate";

    /**
     * Row class handed to the DaoHome row-mapping helpers when results are built.
     */
    protected static final Class<DynamicGroupData> DATA_OBJECT_CLASS =
        DynamicGroupData.class;
    
	public abstract int countAll() throws SQLException;
	public abstract ArrayList<DynamicGroupData> findAll(OrderByClause orderBy) throws SQLException;
	public abstract DynamicGroupData findByGroupID(String groupID) throws SQLException;
	
	public abstract DynamicGroupData createDynamicGroup(String groupID, String profileID) throws SQLException;
	public abstract void updateDynamicGroup(String groupID, String profileID, String startDate, String endDate) throws SQLException;
	public abstract void deleteDynamicGroup(String groupID) throws SQLException;
	
}
