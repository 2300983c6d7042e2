/*
 * Composite key embedded in Alunos and passed by AlunosDAO to Session.get to find one student.
 */
package pt.bratevex.siges.model.data.cse;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** The key of a student: course, then student code. */
@Embeddable
public class AlunosId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CD_CURSO")
	private Long codeCurso;

	@Column(name = "CD_ALUNO")
	private Long codeAluno;

	/**
	 * No-argument constructor needed for JPA to instantiate the embeddable.
	 */
	public AlunosId() {
	}

	public AlunosId(Long codeCurso, Long codeAluno) {
		this.codeCurso = codeCurso;
		this.codeAluno = codeAluno;
	}

	public Long getCodeCurso() {
		return codeCurso;
	}

	public Long getCodeAluno() {
		return codeAluno;
	}

	/**
	 * Compares both parts with Objects.equals, so null parts match only null; Hibernate relies on
	 * this and hashCode to match keys in its session cache.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof AlunosId && Objects.equals(codeCurso, ((AlunosId) other).codeCurso)
				&& Objects.equals(codeAluno, ((AlunosId) other).codeAluno);
	}

	@Override
	public int hashCode() {
		return Objects.hash(codeCurso, codeAluno);
	}
}
