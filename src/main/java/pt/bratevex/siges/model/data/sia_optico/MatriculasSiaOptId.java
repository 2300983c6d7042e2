/*
 * Composite key of a registration, embedded in the entity that uses it. Value equality over both
 * columns lets the persistence context match rows by key.
 */
package pt.bratevex.siges.model.data.sia_optico;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** The key of a registration: school year and registration number. */
@Embeddable
public class MatriculasSiaOptId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CD_LECTIVO")
	private String codeLectivo;

	@Column(name = "NR_MATRICULA")
	private Long numberMatricula;

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public Long getNumberMatricula() {
		return numberMatricula;
	}

	/**
	 * Two keys are equal only when both fields match, with nulls compared through Objects.equals.
	 * A null argument or one of another type gives false; hashCode combines the same two fields so
	 * equal keys hash alike.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof MatriculasSiaOptId && Objects.equals(codeLectivo, ((MatriculasSiaOptId) other).codeLectivo)
				&& Objects.equals(numberMatricula, ((MatriculasSiaOptId) other).numberMatricula);
	}

	@Override
	public int hashCode() {
		return Objects.hash(codeLectivo, numberMatricula);
	}
}
