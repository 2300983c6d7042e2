package model.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import pt.bratevex.dif.host.Conf;

/**
 * The connections of the data homes, from conf/database.properties: siges.url, siges.user and
 * siges.password for the SIGES database.
 */
public class SigesNetDataUtil {

	public static Connection getSigesConnection() throws SQLException {
		Properties database = Conf.get("database");
		return DriverManager.getConnection(database.getProperty("siges.url"), database.getProperty("siges.user", ""),
				database.getProperty("siges.password", ""));
	}
}
