package oracle.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Oracle database: a JDBC driver for URLs jdbc:oracle-standin:REST that opens the
 * H2 database jdbc:h2:REST in Oracle mode. When the database is new it runs the shipped schema
 * scripts (classpath schema/OWNER.sql) and declares the PL/SQL package functions, which are the
 * public static methods of oracle.standin.functions.OWNER (a function PACKAGE.NAME is the method
 * PACKAGE_NAME). It rewrites only what H2 can't read as Oracle does; a row trigger's PL/SQL body
 * becomes the remarks of an H2 trigger that PlsqlTrigger runs. Oracle's ALL_TRIGGERS is a view of
 * H2's triggers.
 */
public class OracleStandInDriver implements Driver {

	public static final String PREFIX = "jdbc:oracle-standin:";

	/** Schema owners, in the order their scripts run. */
	private static final String[] OWNERS = { "SIGES", "CSE", "CSH", "CSP", "CSD", "CSS", "CXA", "SIA", "CALC", "MANU_CSH", "WEB_CGDIS", "MANU_CXA",
			"CALC_REFERENCIASMB" };

	private static final Set<String> prepared = new HashSet<String>();

	/** schema.package.function( becomes schema.package_function(. */
	private static final Pattern PACKAGE_CALL = Pattern.compile("\\b([A-Za-z_][A-Za-z0-9_$]*)\\.([A-Za-z_][A-Za-z0-9_$]*)\\.([A-Za-z_][A-Za-z0-9_$]*)\\s*\\(");

	/** BEGIN ? := f(...); END; (or :name := ...) becomes {? = call f(...)}. */
	private static final Pattern BLOCK_CALL = Pattern.compile("(?is)^\\s*begin\\s+(?:\\?|:\\w+)\\s*:=\\s*(.*?)\\s*;\\s*end\\s*;?\\s*$");

	private static final Pattern SELECT_UNIQUE = Pattern.compile("(?i)\\bselect\\s+unique\\b");

	/** BEGIN p(...); q(...); END; (procedure calls) becomes CALL p(...); CALL q(...). */
	private static final Pattern CALLS_BLOCK = Pattern.compile("(?is)^\\s*begin\\s+((?:[\\w.$]+\\s*\\([^;]*\\)\\s*;\\s*)+)end\\s*;?\\s*$");

	/** max|min(substr(..)) - max|min(substr(..)): Oracle reads the texts as numbers, H2 refuses to subtract texts. */
	private static final Pattern TEXT_MINUS = Pattern.compile("(?i)\\b((?:max|min)\\(substr\\([^()]*\\)\\))(\\s*-\\s*)((?:max|min)\\(substr\\([^()]*\\)\\))");

	/** IN ((..),(..)[,..]): a list of two or more row values, which H2 types wrongly when a text follows a number. */
	private static final Pattern ROW_VALUE_LIST = Pattern.compile("(?i)\\bIN\\s*\\(\\s*(\\([^()]*\\)(?:\\s*,\\s*\\([^()]*\\))+)\\s*\\)");

	/** CREATE [OR REPLACE] TRIGGER name AFTER|BEFORE event ON table FOR EACH ROW body. */
	private static final Pattern ROW_TRIGGER = Pattern.compile("(?is)^\\s*create\\s+(?:or\\s+replace\\s+)?trigger\\s+(\\S+)\\s+((?:before|after)\\s+\\w+\\s+on\\s+\\S+\\s+for\\s+each\\s+row)\\s+(.*)$");

	static {
		try {
			DriverManager.registerDriver(new OracleStandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String rewrite(String sql) {
		sql = BLOCK_CALL.matcher(sql).replaceAll("{? = call $1}");
		sql = SELECT_UNIQUE.matcher(sql).replaceAll("select distinct");
		Matcher calls = CALLS_BLOCK.matcher(sql);
		sql = calls.matches() ? calls.group(1).trim().replaceAll("([\\w.$]+\\s*\\([^;]*\\))\\s*;", "CALL $1;") : sql;
		sql = TEXT_MINUS.matcher(sql).replaceAll("TO_NUMBER($1)$2TO_NUMBER($3)");
		sql = ROW_VALUE_LIST.matcher(sql).replaceAll("IN (VALUES $1)");
		sql = PACKAGE_CALL.matcher(sql).replaceAll("$1.$2_$3(");
		Matcher trigger = ROW_TRIGGER.matcher(sql);
		return !trigger.matches() ? sql : "DROP TRIGGER IF EXISTS " + trigger.group(1) + "; CREATE TRIGGER " + trigger.group(1) + " " + trigger.group(2)
				+ " CALL '" + PlsqlTrigger.class.getName() + "'; COMMENT ON TRIGGER " + trigger.group(1) + " IS '" + trigger.group(3).replace("'", "''") + "'";
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String h2 = "jdbc:h2:" + url.substring(PREFIX.length()) + ";MODE=Oracle"
				+ (url.startsWith(PREFIX + "mem:") ? ";DB_CLOSE_DELAY=-1" : "");
		Connection connection = DriverManager.getConnection(h2, info);
		synchronized (prepared) {
			if (prepared.add(url))
				prepare(connection);
		}
		return wrap(connection, Connection.class);
	}

	private static void prepare(Connection connection) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			boolean isNew;
			try (ResultSet rs = statement.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME IN ('CSE','CSH','SIGES')")) {
				rs.next();
				isNew = rs.getInt(1) == 0;
			}
			statement.execute("CREATE VIEW IF NOT EXISTS PUBLIC.ALL_TRIGGERS AS SELECT TRIGGER_SCHEMA OWNER, TRIGGER_NAME, EVENT_OBJECT_SCHEMA TABLE_OWNER, "
					+ "EVENT_OBJECT_TABLE TABLE_NAME, EVENT_MANIPULATION TRIGGERING_EVENT FROM INFORMATION_SCHEMA.TRIGGERS");
			statement.execute("CREATE ALIAS IF NOT EXISTS PUBLIC.TO_NUMBER FOR '" + OracleStandInDriver.class.getName() + ".toNumber'");
			for (String owner : OWNERS) {
				statement.execute("CREATE SCHEMA IF NOT EXISTS " + owner);
				if (isNew && OracleStandInDriver.class.getClassLoader().getResource("schema/" + owner.toLowerCase() + ".sql") != null)
					statement.execute("RUNSCRIPT FROM 'classpath:schema/" + owner.toLowerCase() + ".sql'");
				Class<?> functions;
				try {
					functions = Class.forName("oracle.standin.functions." + owner);
				} catch (ClassNotFoundException e) {
					continue;
				}
				for (Method method : functions.getDeclaredMethods())
					if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()))
						statement.execute("CREATE ALIAS IF NOT EXISTS " + owner + "." + method.getName() + " FOR '"
								+ functions.getName() + "." + method.getName() + "'");
			}
		}
	}

	/** A proxy of a Connection or Statement that rewrites the SQL it is given. */
	@SuppressWarnings("unchecked")
	private static <T> T wrap(T target, Class<T> type) {
		InvocationHandler handler = (proxy, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && !method.getName().startsWith("set")
					&& !method.getName().startsWith("get"))
				args[0] = rewrite((String) args[0]);
			try {
				Object result = method.invoke(target, args);
				if (result instanceof Statement && method.getName().equals("createStatement"))
					return wrap((Statement) result, Statement.class);
				return result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		};
		return (T) Proxy.newProxyInstance(OracleStandInDriver.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/** Oracle's TO_NUMBER(text), which H2 lacks. */
	public static BigDecimal toNumber(String text) {
		return text == null ? null : new BigDecimal(text.trim());
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
