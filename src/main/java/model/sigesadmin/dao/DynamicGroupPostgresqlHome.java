/*
 * Implements dynamic group data access against the sigesnet.dynamicGroup table over JDBC, handing
 * out one shared instance through getHome. Each public method takes its own repository connection
 * from SigesNetDataUtil and closes it in a finally block, ignoring errors from close. Reads share
 * one base select, which processQuery can wrap in a count or pass to an OrderByClause. Writes bind
 * the group ID as an integer and send other values through setStringToPstm, which turns empty or
 * unparsable input into SQL NULL; createDynamicGroup ends by reading the new row back through
 * findByGroupID.
 */
package model.sigesadmin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class DynamicGroupPostgresqlHome extends DynamicGroupHome{
	/**
	 * Created on the first getHome call and reused by every later one.
	 */
	private static DynamicGroupHome instance = null;
	
    /**
     * Base select shared by the count, list and lookup queries; the aliases make the columns come
     * back under the FIELD_ names.
     */
    private static final String Q_BASE_FINDER =
    	" select " +
		"groupID as "+FIELD_GROUP_ID+
		" ,profileID as "+FIELD_PROFILE_ID+
		" ,startDate as "+FIELD_START_DATE+
		" ,endDate as "+FIELD_END_DATE+
        " from sigesnet.dynamicGroup ";
    
	/**
	 * Opens a subquery wrapper; processQuery closes it with ") t", giving SELECT COUNT(*) FROM (
	 * base select ) t.
	 */
	private static final String Q_COUNT = 
        "SELECT COUNT(*) FROM (";
    
    private static final String Q_INSERT = "insert into sigesnet.dynamicGroup(groupid,profileid) values (?,?)";
    
    private static final String Q_UPDATE = "update sigesnet.dynamicGroup set profileid = ? , startDate = ?, endDate = ? where groupID = ?";
    
    private static final String Q_DELETE = "delete from sigesnet.dynamicGroup where groupID = ?";
    
	private static final String Q_FIND_BY_ID = Q_BASE_FINDER +
	" where groupID = ?";
    
	/**
	 * The whole method is synchronized, so only one thread at a time can reach the null check and
	 * construct the instance.
	 */
	public static synchronized DynamicGroupHome getHome() {
		if (instance == null) {
			synchronized (DynamicGroupPostgresqlHome.class) {
				if (instance == null) {
					synchronized (DynamicGroupPostgresqlHome.class) {
						instance = new DynamicGroupPostgresqlHome();
					}
				}
			}
		}
		return instance;
	}
	
	public int countAll() throws SQLException {
		int res = 0;
		Connection conn = SigesNetDataUtil.getRepositoryConnection();
		PreparedStatement prepStat = null;
		try {
			// A null orderBy with countOnly true selects the count wrapper, so the single result
			// row holds the total in column 1.
			ResultSet resSet = processQuery(conn, prepStat, null, true);
			if (resSet.next()) {
				res = resSet.getInt(1);
			}
		} finally {
			try {if (conn != null) conn.close();} catch (Throwable t) {}
		}
		return res;
	}
	
	/**
	 * Inserts only the group and profile IDs, leaving startDate and endDate to the table, then
	 * returns the stored row from a fresh query on a new connection.
	 */
	public DynamicGroupData createDynamicGroup(String groupID, String profileID) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_INSERT);
			int pos = 1;
			// A non-numeric groupID throws NumberFormatException here before anything is executed.
			prepStat.setInt(pos++, Integer.parseInt(groupID));
			// An empty or non-numeric profileID is stored as NULL instead of failing.
			setStringToPstm(pos++,prepStat,profileID,Types.INTEGER);
			prepStat.execute();
		} finally {
			try {if (prepStat != null) prepStat.close();} catch (Throwable t) {}
			try {if (conn != null) conn.close();} catch (Throwable t) {}
		}
		return findByGroupID(groupID);
	}
	
	public void deleteDynamicGroup(String groupID) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_DELETE);
			prepStat.setInt(1, Integer.parseInt(groupID));
			prepStat.executeUpdate();
		} finally {
			try {if (prepStat != null) prepStat.close();} catch (Throwable t) {}
			try {if (conn != null) conn.close();} catch (Throwable t) {}
		}
	}
    
	public ArrayList<DynamicGroupData> findAll( OrderByClause orderBy) throws SQLException {
		ArrayList<DynamicGroupData> res = null;
        Connection conn = SigesNetDataUtil.getRepositoryConnection();
        PreparedStatement prepStat = null;
        try {
        	// With countOnly false and a null orderBy, the plain base select runs and every row is
        	// returned.
        	ResultSet resSet  = processQuery(conn, prepStat, orderBy, false);
        	res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
	        try {if (conn != null) conn.close ();} catch (Throwable e) {}
        }
        return res;
	}
	
	/**
	 * Returns null when no row matches; only the first matching row is read.
	 */
	public DynamicGroupData findByGroupID(String groupID) throws SQLException {
		DynamicGroupData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, Integer.parseInt(groupID));
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {if (prepStat != null) prepStat.close();} catch (Throwable t) {}
			try {if (conn != null) conn.close();} catch (Throwable t) {}
		}
        return res;
	}
    
    /**
     * Builds the query from the flags: the count wrapper is added only when there is no orderBy,
     * and a non-null orderBy rewrites the base select itself, so a count with an orderBy returns
     * ordered rows, not a count.
     */
    private ResultSet processQuery(Connection conn,
            PreparedStatement prepStat, OrderByClause orderBy, Boolean countOnly) throws SQLException {
        try {
            String query = "";
            if(countOnly && orderBy == null){
                query += Q_COUNT;
            }
            query+= Q_BASE_FINDER;
            if(orderBy != null){
                query = orderBy.prepareQuery(query);
            } else if(countOnly){
                query+=") t";
            }
            prepStat = conn.prepareStatement(query);
            return prepStat.executeQuery();
        } catch (Throwable e) {
            // Rethrows unchanged; only SQLException or unchecked exceptions can reach here.
            throw e;
        }
    }
    
    /** Binds a string value as the given SQL type; empty or unparsable values are bound as NULL. */
    private void setStringToPstm(int pos, PreparedStatement pStm, String value, int sqlType) throws SQLException {
    	try {
        	if (value != null && !value.equals("")) {
        		// Each case parses the text into the matching Java type before binding it.
        		switch (sqlType) {
        		case Types.INTEGER:
        			pStm.setInt(pos, Integer.parseInt(value));
					break;
				case Types.BIGINT:
					pStm.setLong(pos, Long.parseLong(value));
					break;
				case Types.FLOAT:
					pStm.setFloat(pos, Float.parseFloat(value));
					break;
				case Types.TIMESTAMP:
					// Dates must be day-month-year with dashes; any other layout raises
					// ParseException and is bound as NULL.
					pStm.setTimestamp(pos, DateConverter.stringToTimestamp(value, "dd-MM-yyyy"));
					break;
				}
        	} else {
        		pStm.setNull(pos, sqlType);
        	}
    	} catch (NumberFormatException nfe) {
    		pStm.setNull(pos, sqlType);
    	} catch (ParseException par) {
    		pStm.setNull(pos, sqlType);    		
    	}
	}

	/**
	 * Overwrites profile and both dates together, so an empty startDate or endDate sets that
	 * column to NULL.
	 */
	public void updateDynamicGroup(String groupID, String profileID,
			String startDate, String endDate) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_UPDATE);
			int pos = 1;
			// Positions 1 to 3 follow the set clause order of Q_UPDATE; the group ID takes
			// position 4 for the where clause.
			setStringToPstm(pos++,prepStat,profileID,Types.INTEGER);
			setStringToPstm(pos++,prepStat,startDate,Types.TIMESTAMP);
			setStringToPstm(pos++,prepStat,endDate,Types.TIMESTAMP);
			prepStat.setInt(pos++, Integer.parseInt(groupID));
			prepStat.execute();
			} finally {
				try {if (prepStat != null) prepStat.close();} catch (Throwable t) {}
				try {if (conn != null) conn.close();} catch (Throwable t) {}
			}
	}
    
}
