/*
 * Holds one row of a class-group list: the group's code, its course's code and the course's name.
 * All three are Strings and stay null until set.
 */
package model.cse.dao;

/**
 * A class group (turma única) of a course.
 */
public class TurmaUnicaData {

	private String turmaUnica = null;
	private String codCurso = null;
	private String nmCurso = null;

	public String getTurmaUnica() {
		return turmaUnica;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}
}
