package model.dao;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import pt.bratevex.dif.host.Conf;

/**
 * The connections of the data homes, from conf/database.properties: siges.url, siges.user and
 * siges.password for the SIGES database; repository.url, repository.user and repository.password
 * for the sigesnet repository (PostgreSQL).
 */
public class SigesNetDataUtil {

	private static boolean repositorySchemaChecked;

	public static Connection getSigesConnection() throws SQLException {
		Properties database = Conf.get("database");
		return DriverManager.getConnection(database.getProperty("siges.url"), database.getProperty("siges.user", ""),
				database.getProperty("siges.password", ""));
	}

	/**
	 * A connection to the sigesnet repository. The program's first one runs the shipped schema
	 * (schema/sigesnet.sql), which creates the tables that are missing, so a new database gets them.
	 */
	public static Connection getRepositoryConnection() throws SQLException {
		Properties database = Conf.get("database");
		Connection connection = DriverManager.getConnection(database.getProperty("repository.url"),
				database.getProperty("repository.user", ""), database.getProperty("repository.password", ""));
		synchronized (SigesNetDataUtil.class) {
			if (!repositorySchemaChecked) {
				try (InputStream script = SigesNetDataUtil.class.getResourceAsStream("/schema/sigesnet.sql");
						Statement statement = connection.createStatement()) {
					statement.execute(new String(script.readAllBytes(), StandardCharsets.UTF_8));
				} catch (IOException e) {
					throw new SQLException("Cannot read schema/sigesnet.sql", e);
				}
				repositorySchemaChecked = true;
			}
		}
		return connection;
	}
}
