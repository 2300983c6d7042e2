package pt.bratevex.dif.host;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import controller.exceptions.TaskException;
import tasks.message.AlertBusinessLogic;
import tasks.message.AlertRequest;
import tasks.message.AlertTaskContext;

/**
 * Framework host stand-in: the alert engine's entry /DIFAlerts?alert=CLASS. With the event's values
 * (&NAME=VALUE...) it runs the alert, init() then run(), and answers
 * {@code <DIFAlert alert result><subject>..</subject><body>..</body></DIFAlert>} with what the alert
 * left on its output handler. With &subscription=add|remove|removeAll[&channel=ID, default email] it
 * adds or removes the signed-in user's subscription to the alert (removeAll: every subscription of
 * the alert on the channel), then calls the alert's subscription hook, and answers
 * {@code <DIFAlert alert alertId subscriptions="N"/>}. An alert's id is its class's simple name.
 * Subscriptions live in PostgreSQL (conf/database.properties repository.url, .user, .password),
 * table dif.alert_subscriptions, created on first use.
 */
public class AlertDispatcher {

	private static boolean storeReady;

	public static Answer dispatch(HostRequest request, HostSession session) {
		String name = request.getParameter("alert");
		AlertBusinessLogic alert;
		try {
			alert = (AlertBusinessLogic) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
			return new Answer(Answer.Kind.PAGE, 404, "No alert " + name, null, new ArrayList<HostMessage>());
		}
		String operation = request.getParameter("subscription");
		if (operation != null && !session.isLogged())
			return new Answer(Answer.Kind.PAGE, 403, "Sign in to subscribe to an alert", null, new ArrayList<HostMessage>());
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("DIFAlert");
			document.appendChild(root);
			root.setAttribute("alert", name);
			if (operation == null) {
				Map<String, String> values = new HashMap<String, String>(request.getParameters());
				values.remove("alert");
				AlertTaskContext context = new AlertTaskContext(new AlertRequest(values));
				alert.setContext(context);
				String result;
				try {
					result = alert.init() && alert.run() ? "true" : "false";
				} catch (TaskException e) {
					result = "error: " + e.getMessage();
				}
				root.setAttribute("result", result);
				for (Map.Entry<String, String> output : context.getOutputHandler().getAttributes().entrySet())
					root.appendChild(document.createElement(output.getKey())).setTextContent(output.getValue());
			} else {
				String alertId = alert.getClass().getSimpleName();
				root.setAttribute("alertId", alertId);
				root.setAttribute("subscriptions", String.valueOf(subscribe(alert, alertId, operation,
						request.getParameters().getOrDefault("channel", "email"), session.getUser().getNick())));
			}
			return Answer.xml(document, alert);
		} catch (IllegalArgumentException e) {
			return new Answer(Answer.Kind.PAGE, 400, e.getMessage(), null, new ArrayList<HostMessage>());
		} catch (Exception e) {
			throw new IllegalStateException("Alert " + name + " failed", e);
		}
	}

	/** Adds or removes the subscription, calls the alert's hook, and gives the alert's subscriptions left. */
	private static int subscribe(AlertBusinessLogic alert, String alertId, String operation, String channel, String user)
			throws Exception {
		try (Connection connection = connection()) {
			String sql = operation.equals("add")
					? "INSERT INTO dif.alert_subscriptions VALUES (?, ?, ?) ON CONFLICT DO NOTHING"
					: operation.equals("remove") ? "DELETE FROM dif.alert_subscriptions WHERE alert_id = ? AND channel_id = ? AND user_id = ?"
					: operation.equals("removeAll") ? "DELETE FROM dif.alert_subscriptions WHERE alert_id = ? AND channel_id = ?" : null;
			if (sql == null)
				throw new IllegalArgumentException("subscription is add, remove or removeAll");
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				statement.setString(1, alertId);
				statement.setString(2, channel);
				if (!operation.equals("removeAll"))
					statement.setString(3, user);
				statement.executeUpdate();
			}
			if (operation.equals("add"))
				alert.subscriptionAdded(alertId, channel, user);
			else if (operation.equals("remove"))
				alert.subscriptionRemoved(alertId, channel, user);
			else
				alert.allSubscriptionsRemoved(alertId, channel);
			try (PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM dif.alert_subscriptions WHERE alert_id = ?")) {
				statement.setString(1, alertId);
				ResultSet count = statement.executeQuery();
				count.next();
				return count.getInt(1);
			}
		}
	}

	private static Connection connection() throws SQLException {
		Properties database = Conf.get("database");
		Connection connection = DriverManager.getConnection(database.getProperty("repository.url"),
				database.getProperty("repository.user", ""), database.getProperty("repository.password", ""));
		synchronized (AlertDispatcher.class) {
			if (!storeReady)
				try (Statement statement = connection.createStatement()) {
					statement.execute("CREATE SCHEMA IF NOT EXISTS dif");
					statement.execute("CREATE TABLE IF NOT EXISTS dif.alert_subscriptions (alert_id VARCHAR(100), channel_id VARCHAR(100), "
							+ "user_id VARCHAR(100), PRIMARY KEY (alert_id, channel_id, user_id))");
					storeReady = true;
				}
		}
		return connection;
	}
}
