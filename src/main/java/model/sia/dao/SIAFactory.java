/*
 * Gives callers one object for all SIA data access. Every method passes its arguments unchanged to
 * a home's singleton and returns its result unchanged, with no checks or caching of its own. Each
 * home call opens its own connection, so two calls here run on separate connections. For example,
 * createMatricula followed by getMatricula uses two.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data-access entry point for the SIA data (enrolment: registrations, their pre-requisites and
 * documents, and the SIA routines). Each getX hands on to a home's findX.
 */
public class SIAFactory {

	public ArrayList<PreRequisitosMatriculaData> getPreRequisitosMatricula(String cdLectivo, Long cdMatricula) throws SQLException {
		return PreRequisitosMatriculaOracleHome.getHome().findByMatricula(cdLectivo, cdMatricula);
	}

	/**
	 * The pre-requisite is stored against year and registration number, the same pair
	 * setValidouPreRequisitos uses.
	 */
	public void insertPreRequisitoMatricula(String cdLectivo, Long cdMatricula, String idPreRequisito) throws SQLException {
		PreRequisitosMatriculaOracleHome.getHome().insert(cdLectivo, cdMatricula, idPreRequisito);
	}

	/**
	 * Unlike validaMatricula, validaPreHistorico and abrirContas, this returns the routine's raw
	 * text rather than a list of error lines.
	 */
	public String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException {
		return MatriculaOracleHome.getHome().validaDivida(cdAluno, cdCurso);
	}

	/** The registration in the year and period, or null (descriptions are kept in one language, so lang is not read). */
	public MatriculaData getMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String lang) throws SQLException {
		return MatriculaOracleHome.getHome().findMatricula(cdAluno, cdCurso, cdLectivo, periodo);
	}

	/**
	 * createMatricula returns nothing. To learn the number the sequence gave, read the row back
	 * with getMatricula using the same student, course, year and period.
	 */
	public void createMatricula(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, boolean tipoMatricula) throws SQLException {
		MatriculaOracleHome.getHome().insertMatricula(cdLectivo, periodo, cdAluno, cdCurso, tipoMatricula);
	}

	/**
	 * Only the registration's flag is set here. The individual pre-requisites are recorded
	 * separately through insertPreRequisitoMatricula.
	 */
	public void setValidouPreRequisitos(String cdLectivo, Long cdMatricula) throws SQLException {
		MatriculaOracleHome.getHome().updateValidouPreRequisitos(cdLectivo, cdMatricula);
	}

	public DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long cdMatricula, String id) throws SQLException {
		return DocumentosImprimirOracleHome.getHome().findById(cdLectivo, cdMatricula, id);
	}

	public void insertDocumentosImprimir(DocumentosImprimirData document) throws SQLException {
		DocumentosImprimirOracleHome.getHome().insert(document);
	}

	public void updateDocumentosImprimir(DocumentosImprimirData document) throws SQLException {
		DocumentosImprimirOracleHome.getHome().update(document);
	}

	/**
	 * The sixteen arguments pass in the same order. MatriculaOracleHome turns the booleans into
	 * 'S'/'N' and splits the answer into error lines.
	 */
	public ArrayList<String> validaMatricula(boolean copiarHistorico, String anoLectivo, String periodo, Integer cdCurso, Long cdAluno,
			String valor6, String valor7, String simulacao, boolean gerarCC, boolean gerarPropinas, boolean atribuirRefMB, String valor12,
			boolean gerarFactura, boolean gerarFacturaPrest, boolean valor15, boolean valor16) throws SQLException {
		return MatriculaOracleHome.getHome().validaMatricula(copiarHistorico, anoLectivo, periodo, cdCurso, cdAluno, valor6, valor7, simulacao,
				gerarCC, gerarPropinas, atribuirRefMB, valor12, gerarFactura, gerarFacturaPrest, valor15, valor16);
	}

	public ArrayList<String> validaPreHistorico(String anoLectivo, Integer cdCurso, Long cdAluno, boolean copiarHistorico) throws SQLException {
		return MatriculaOracleHome.getHome().validaPreHistorico(anoLectivo, cdCurso, cdAluno, copiarHistorico);
	}

	public ArrayList<String> abrirContas(String anoLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return MatriculaOracleHome.getHome().abrirContas(anoLectivo, cdCurso, cdAluno);
	}

	/**
	 * Delegates to SIAConfigurationOracleHome and returns its bean unchanged.
	 */
	public SIAConfigurationData getSIAConfigurations() throws SQLException {
		return SIAConfigurationOracleHome.getHome().getSIAConfigurations();
	}
}
