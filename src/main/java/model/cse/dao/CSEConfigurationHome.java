package model.cse.dao;

import java.sql.SQLException;

import model.dao.DaoHome;

/**
 * DAO over the CSE configuration row (CSE.T_CONFIG_CSE); CSEConfigurationOracleHome holds the query.
 */
public abstract class CSEConfigurationHome extends DaoHome<CSEConfigurationData> {

	protected static final Class<CSEConfigurationData> DATA_OBJECT_CLASS = CSEConfigurationData.class;

	public abstract CSEConfigurationData findCSEConfigurations() throws SQLException;

	public abstract CSEConfigurationData findMostraNotaNaoValidada() throws SQLException;
}
