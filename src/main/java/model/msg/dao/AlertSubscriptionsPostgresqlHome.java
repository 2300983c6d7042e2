package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/**
 * The alert engine's subscriptions, in the repository (PostgreSQL, table dif.alert_subscriptions:
 * alert_id, channel_id, user_id).
 */
public class AlertSubscriptionsPostgresqlHome {

	private static final String Q_COUNT_BY_ALERT = "SELECT COUNT(*) FROM dif.alert_subscriptions WHERE alert_id = ?";

	private static final AlertSubscriptionsPostgresqlHome instance = new AlertSubscriptionsPostgresqlHome();

	public static AlertSubscriptionsPostgresqlHome getHome() {
		return instance;
	}

	/** Whether any user is still subscribed to the alert, on any channel. */
	public boolean existsSubscriptionsByAlert(String alertId) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(Q_COUNT_BY_ALERT)) {
			stat.setString(1, alertId);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() && resSet.getInt(1) > 0;
		}
	}
}
