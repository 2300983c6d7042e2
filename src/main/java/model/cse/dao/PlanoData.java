package model.cse.dao;

/** A course's study plan: how the course is organised ('A' in years, 'S' in semesters). */
public class PlanoData {

	private String cdOrgCurso;

	public String getCdOrgCurso() {
		return cdOrgCurso;
	}

	public void setCdOrgCurso(String cdOrgCurso) {
		this.cdOrgCurso = cdOrgCurso;
	}
}
