/*
 * Maps one row of a student's academic history and joins it to the student row that shares its
 * course and student codes.
 */
package pt.bratevex.siges.model.data.cse;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** A student's academic history in a school year (CSE.T_HISTALUN), and the student. */
@Entity
@Table(name = "T_HISTALUN", schema = "CSE")
public class Histalun implements IBeanAttributes {

	@EmbeddedId
	private HistalunId id;

	/**
	 * The join reuses two of the key's columns; insertable and updatable false leave them to be
	 * written only through HistalunId, since JPA allows one writable mapping per column.
	 */
	@ManyToOne
	@JoinColumns({ @JoinColumn(name = "CD_CURSO", referencedColumnName = "CD_CURSO", insertable = false, updatable = false),
			@JoinColumn(name = "CD_ALUNO", referencedColumnName = "CD_ALUNO", insertable = false, updatable = false) })
	private Alunos alunos;

	public Alunos getAlunos() {
		return alunos;
	}
}
