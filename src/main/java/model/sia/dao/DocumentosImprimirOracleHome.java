/*
 * Finds, adds and replaces a registration's stored document in SIGES. Both writes go through
 * write, which binds the file first and then the year, registration and model id. The caller
 * chooses between insert and update.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/** The documents to print of registrations (SIA_OPTICO.T_DOCUMENTOS_IMPRIMIR); the file itself is only written. */
public class DocumentosImprimirOracleHome extends DaoHome<DocumentosImprimirData> {

	private static final String Q_FIND_BY_ID = "SELECT CD_LECTIVO AS CdLectivo, NR_MATRICULA AS CdMatricula, ID AS Id FROM SIA_OPTICO.T_DOCUMENTOS_IMPRIMIR "
			+ "WHERE CD_LECTIVO = ? AND NR_MATRICULA = ? AND ID = ?";

	/**
	 * Its column list is ordered to match Q_UPDATE's parameters, so write binds both statements
	 * the same way.
	 */
	private static final String Q_INSERT = "INSERT INTO SIA_OPTICO.T_DOCUMENTOS_IMPRIMIR (DOCUMENTO, CD_LECTIVO, NR_MATRICULA, ID) VALUES (?, ?, ?, ?)";

	private static final String Q_UPDATE = "UPDATE SIA_OPTICO.T_DOCUMENTOS_IMPRIMIR SET DOCUMENTO = ? WHERE CD_LECTIVO = ? AND NR_MATRICULA = ? AND ID = ?";

	private static final DocumentosImprimirOracleHome instance = new DocumentosImprimirOracleHome();

	public static DocumentosImprimirOracleHome getHome() {
		return instance;
	}

	/** The registration's document of the model, without the file; null when none is stored. */
	public DocumentosImprimirData findById(String cdLectivo, Long cdMatricula, String id) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			stat.setString(1, cdLectivo);
			// A null registration fails here on unboxing with a NullPointerException.
			stat.setLong(2, cdMatricula);
			stat.setString(3, id);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, DocumentosImprimirData.class) : null;
		}
	}

	public void insert(DocumentosImprimirData document) throws SQLException {
		write(Q_INSERT, document);
	}

	public void update(DocumentosImprimirData document) throws SQLException {
		write(Q_UPDATE, document);
	}

	private static void write(String sql, DocumentosImprimirData document) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(sql)) {
			// The stream is read while executeUpdate runs and is not closed here, so the caller
			// still owns it.
			stat.setBinaryStream(1, document.getDocumento());
			stat.setString(2, document.getCdLectivo());
			// A null or non-numeric registration throws NumberFormatException before anything is
			// written.
			stat.setLong(3, Long.parseLong(document.getCdMatricula()));
			stat.setString(4, document.getId());
			// The row count is not checked, so an update that matches no row ends without error.
			stat.executeUpdate();
		}
	}
}
