/*
 * Gives out one shared home for document rows, built on DaoHome's mapping of result rows into
 * DocumentoData.
 */
package model.cxa.dao;

import java.sql.SQLException;

import model.cxa.DocumentoData;
import model.dao.DaoHome;

/**
 * Documents charged as emoluments; only ItemContaCorrenteOracleHome.insertItemContaCorrente, which
 * nothing calls, names it.
 */
public class DocumentoOracleHome extends DaoHome<DocumentoData> {

	/**
	 * Created once when the class loads; getHome returns this same object to every caller.
	 */
	private static final DocumentoOracleHome instance = new DocumentoOracleHome();

	public static DocumentoOracleHome getHome() {
		return instance;
	}

	public DocumentoData findDocumento(Integer codDocumento, Integer codCurso) throws SQLException {
		throw new UnsupportedOperationException("not used by this program");
	}
}
