package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/**
 * Oracle implementation that caches the single CSE configuration row in memory, reloading it at
 * most once per expiry period.
 */
public class CSEConfigurationOracleHome extends CSEConfigurationHome {

	/**
	 * Expiry in milliseconds: 300000 ms is 5 minutes.
	 */
	private static final Long CACHE_EXPIRATION_TIME = 300000L;

	private static CSEConfigurationOracleHome instance = null;

	private static final String QUERY_CSE_CONFIG = " SELECT "
			+ "\tVAGAS_EXCLUSIVAS AS VagasExclusivas, "
			+ "\tACTIVAR_TIPALU_DISCIP_ATR AS ActivarTipAluDiscpAtr, "
			+ "\tTIPALU_DISCIP_ATRASADA AS TipAluDiscpAtrasada, "
			+ "\tMAXIMO_INSCRITOS AS MaximoInscritos, "
			+ "   PROC_PRESC_SIT_ALU AS ProcPrestSitAlu, MOSTRA_NOTA_NAO_VALD_LIST AS MostraNotaNaoValdList, vald_corresp AS ValidaCorrespondencias, MODO_ESC_TUNICA AS TurmaUnicaPorPeriodo, ESC_ORD_TUNICAS AS EscOrdTunicas, ESC_ORD_TUNICAS_PER AS EscOrdTunicasPer "
			+ "FROM CSE.T_CONFIG_CSE ";

	/**
	 * Returns a DAO Home for the Oracle database.
	 * 
	 * @return the data access object for the default database management system providing data access objects
	 */
	public static synchronized CSEConfigurationOracleHome getHome() {
		// Lazy singleton; the method lock ensures only one instance is created.
		if (CSEConfigurationOracleHome.instance == null) {
			synchronized (CSEConfigurationOracleHome.class) {
				if (CSEConfigurationOracleHome.instance == null) {
					synchronized (CSEConfigurationOracleHome.class) {
						CSEConfigurationOracleHome.instance = new CSEConfigurationOracleHome();
					}
				}
			}
		}

		return CSEConfigurationOracleHome.instance;
	}

	private volatile CSEConfigurationData cseConfigurationData = null;
	private volatile Long cseConfigurationDataTimeStamp = null;

	/**
	 * Returns the CSE configuration, reloading it when the cached copy has expired.
	 * 
	 * @throws SQLException
	 *             if an error occurs accessing the database
	 */
	@Override
	public CSEConfigurationData findCSEConfigurations() throws SQLException {
		Long currentTimeStamp = System.currentTimeMillis();

		// Example: data loaded at t=1,000,000 ms is served until t=1,300,000. The first call after
		// that reloads it. If the table has no row, cseConfigurationData stays null and every call
		// queries again.
		if ((this.cseConfigurationData == null)
				|| ((this.cseConfigurationDataTimeStamp != null) && ((this.cseConfigurationDataTimeStamp + CACHE_EXPIRATION_TIME) < currentTimeStamp))) {
			// cached data is older than the expiration time or no cached data found
			refreshCSEConfigurations();
		}

		return this.cseConfigurationData;
	}

	/**
	 * Returns the CSE configuration.
	 * 
	 * @throws SQLException
	 *             if an error occurs accessing the database
	 */
	@Override
	public CSEConfigurationData findMostraNotaNaoValidada() throws SQLException {
		// Returns the whole cached configuration object, the same one findCSEConfigurations
		// returns.
		return findCSEConfigurations();
	}

	private synchronized void refreshCSEConfigurations() throws SQLException {
		// The timestamp is taken before the query runs, so the expiry period counts from the start
		// of the load.
		Long currentTimeStamp = System.currentTimeMillis();

		// The check is repeated under the lock. Threads that waited while another thread refreshed
		// then find fresh data and skip a second query.
		if ((this.cseConfigurationData == null)
				|| ((this.cseConfigurationDataTimeStamp != null) && ((this.cseConfigurationDataTimeStamp + CACHE_EXPIRATION_TIME) < currentTimeStamp))) {
			// cached data is older than the expiration time or no cached data found
			synchronized (this) {
				CSEConfigurationData res = null;

				String query = QUERY_CSE_CONFIG;

				Connection conn = null;
				PreparedStatement prepQry = null;
				try {
					conn = SigesNetDataUtil.getSigesConnection();
					prepQry = conn.prepareStatement(query);
					ResultSet resSet = prepQry.executeQuery();
					// Only the first row is read; any further rows are ignored.
					if (resSet.next()) {
						res = curRowData(resSet, DATA_OBJECT_CLASS);
					}
				} finally {
					// Close failures are swallowed so they cannot replace an exception thrown by
					// the query. Closing the statement also closes its ResultSet.
					try {
						if (prepQry != null)
							prepQry.close();
					} catch (Throwable t) {
					}
					try {
						if (conn != null)
							conn.close();
					} catch (Throwable t) {
					}
				}

				// Reached only when the query succeeds. If it throws, the old data and timestamp
				// are kept, so the next call tries again.
				this.cseConfigurationData = res;
				this.cseConfigurationDataTimeStamp = currentTimeStamp;
			}
		}
	}
}
