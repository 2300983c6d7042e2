/*
 * Maps a student row keyed by course and student code to the person row it belongs to.
 */
package pt.bratevex.siges.model.data.cse;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pt.bratevex.siges.model.data.siges.Individuo;
import pt.bratevex.utils.common.IBeanAttributes;

/** A student of a course (CSE.T_ALUNOS), and the person they are. */
@Entity
@Table(name = "T_ALUNOS", schema = "CSE")
public class Alunos implements IBeanAttributes {

	@EmbeddedId
	private AlunosId id;

	/**
	 * Many students can point at one person; JPA's eager default for ManyToOne loads the person
	 * together with the student.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_INDIVIDUO")
	private Individuo individuo;

	public AlunosId getId() {
		return id;
	}

	public Individuo getIndividuo() {
		return individuo;
	}
}
