package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import model.SigesNetDataUtil;

/**
 * The alert triggers in the SIGES database: a row trigger OWNER.ALERT_<alert id>_<action> on a
 * table (OWNER.TABLE) that, for each row whose condition gives 'S', records an alert event in
 * SIGES.T_ALERTAS_EVENTOS: the alert's id and the row's values, one NAME=value line per column
 * (dates as dd-MM-yyyy), the values an alert reads from its request.
 */
public class SigesAlertOracleHome {

	private static final String Q_TRIGGER_EXISTS = "SELECT COUNT(*) FROM ALL_TRIGGERS WHERE OWNER = ? AND TRIGGER_NAME = ?";

	private static final SigesAlertOracleHome instance = new SigesAlertOracleHome();

	public static SigesAlertOracleHome getHome() {
		return instance;
	}

	public boolean isTriggerCreated(String alertId, String table, String action) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_TRIGGER_EXISTS)) {
			stat.setString(1, table.substring(0, table.indexOf('.')));
			stat.setString(2, triggerName(alertId, action));
			ResultSet resSet = stat.executeQuery();
			return resSet.next() && resSet.getInt(1) > 0;
		}
	}

	/**
	 * Creates the trigger. The condition is an SQL expression over the row (:NEW.COLUMN) written for
	 * the text of a quoted statement, its quotes doubled once more than the trigger's own text needs.
	 */
	public void createAlertTrigger(String alertId, String table, String action, String condition) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); Statement stat = conn.createStatement()) {
			StringBuilder valores = new StringBuilder();
			ResultSet columns = conn.getMetaData().getColumns(null, table.substring(0, table.indexOf('.')), table.substring(table.indexOf('.') + 1), null);
			while (columns.next()) {
				String column = columns.getString("COLUMN_NAME");
				int type = columns.getInt("DATA_TYPE");
				valores.append(valores.length() == 0 ? "" : " || CHR(10) || ").append("'").append(column).append("=' || ")
						.append(type == Types.DATE || type == Types.TIMESTAMP ? "TO_CHAR(:NEW." + column + ", 'dd-MM-yyyy')" : ":NEW." + column);
			}
			stat.execute("CREATE OR REPLACE TRIGGER " + table.substring(0, table.indexOf('.') + 1) + triggerName(alertId, action) + " AFTER " + action
					+ " ON " + table + " FOR EACH ROW DECLARE valido VARCHAR2(1); BEGIN EXECUTE IMMEDIATE 'SELECT " + condition.replace("''", "'")
					+ " FROM DUAL' INTO valido; IF valido = 'S' THEN INSERT INTO SIGES.T_ALERTAS_EVENTOS (ID_ALERTA, DT_EVENTO, VALORES) VALUES ('"
					+ alertId + "', SYSDATE, " + valores + "); END IF; END;");
		}
	}

	public void deleteAlertTrigger(String alertId, String table, String action) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); Statement stat = conn.createStatement()) {
			stat.execute("DROP TRIGGER " + table.substring(0, table.indexOf('.') + 1) + triggerName(alertId, action));
		}
	}

	private static String triggerName(String alertId, String action) {
		return ("ALERT_" + alertId + "_" + action).toUpperCase();
	}
}
