/*
 * Composite key of a history row, built by HistalunDAO and passed to Session.get to find a
 * student's record for one school year.
 */
package pt.bratevex.siges.model.data.cse;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** The key of a student's academic history row: school year, course, student. */
@Embeddable
public class HistalunId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CD_LECTIVO")
	private String codeLectivo;

	@Column(name = "CD_CURSO")
	private Long codeCurso;

	@Column(name = "CD_ALUNO")
	private Long codeAluno;

	public HistalunId() {
	}

	/**
	 * Arguments go school year, course, student; HistalunDAO, whose parameters are course,
	 * student, year, reorders them, so a call (5, 123, "2020") builds key ("2020", 5, 123).
	 */
	public HistalunId(String codeLectivo, Long codeCurso, Long codeAluno) {
		this.codeLectivo = codeLectivo;
		this.codeCurso = codeCurso;
		this.codeAluno = codeAluno;
	}

	/**
	 * All three parts must match under Objects.equals, consistent with hashCode below.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof HistalunId && Objects.equals(codeLectivo, ((HistalunId) other).codeLectivo)
				&& Objects.equals(codeCurso, ((HistalunId) other).codeCurso) && Objects.equals(codeAluno, ((HistalunId) other).codeAluno);
	}

	@Override
	public int hashCode() {
		return Objects.hash(codeLectivo, codeCurso, codeAluno);
	}
}
