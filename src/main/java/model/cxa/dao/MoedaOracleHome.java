/*
 * Reads a currency's symbol from SIGES by its code, and turns the single matching row into a
 * MoedaData.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.cxa.MoedaData;
import model.dao.DaoHome;

/**
 * Currencies (CXA.T_MOEDAS).
 */
public class MoedaOracleHome extends DaoHome<MoedaData> {

	/**
	 * DaoHome matches the alias DsSigla, ignoring case, to MoedaData.setDsSigla.
	 */
	private static final String Q_FIND_BY_ID = "SELECT DS_SIGLA AS DsSigla FROM CXA.T_MOEDAS WHERE CD_MOEDA = ?";

	private static final MoedaOracleHome instance = new MoedaOracleHome();

	public static MoedaOracleHome getHome() {
		return instance;
	}

	/** The currency, or null. */
	public MoedaData findById(Integer codMoeda) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			stat.setInt(1, codMoeda);
			ResultSet resSet = stat.executeQuery();
			// Null when no currency has the code; a NULL symbol comes back as "".
			return resSet.next() ? curRowData(resSet, MoedaData.class) : null;
		}
	}
}
