/*
 * Carries one candidate row as text, filled through setters that match the aliases CdLectivo and
 * CdCandidato of the candidate queries.
 */
package model.css.dao;

/**
 * A candidate: year and candidate code.
 */
public class CandidatoData {

	private String cdLectivo = null;
	private String cdCandidato = null;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdCandidato() {
		return cdCandidato;
	}

	public void setCdCandidato(String cdCandidato) {
		this.cdCandidato = cdCandidato;
	}
}
