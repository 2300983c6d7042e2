package model.cse.dao;

/**
 * A course: its code, name and price table.
 */
public class CursoData {

	private String cdCurso = null;
	private String nmCurso = null;
	private String cdTabPre = null;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}

	/** The course's price table (for fees). */
	public String getCdTabPre() {
		return cdTabPre;
	}

	public void setCdTabPre(String cdTabPre) {
		this.cdTabPre = cdTabPre;
	}
}
