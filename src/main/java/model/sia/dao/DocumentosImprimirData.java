/*
 * Carries one stored document. findById fills only the three keys, while insert and update also
 * read the file stream.
 */
package model.sia.dao;

import java.io.InputStream;

/** A document to print of a registration (SIA_OPTICO.T_DOCUMENTOS_IMPRIMIR): year, registration, model id and the file. */
public class DocumentosImprimirData {

	private String cdLectivo;
	/**
	 * Held as text but written through Long.parseLong, so it must be decimal digits.
	 */
	private String cdMatricula;
	private String id;
	/**
	 * DaoHome fills only String setters, so rows read back leave this null.
	 */
	private InputStream documento;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public InputStream getDocumento() {
		return documento;
	}

	public void setDocumento(InputStream documento) {
		this.documento = documento;
	}
}
