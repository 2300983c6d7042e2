package model.cse.dao;

/**
 * A course: its code and name.
 */
public class CursoData {

	private String cdCurso = null;
	private String nmCurso = null;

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
}
