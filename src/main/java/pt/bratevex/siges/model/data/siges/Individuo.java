/*
 * Read-only JPA mapping of a person: the id, the full name and a many-to-one link to the
 * nationality lookup, all exposed through getters.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** A person (SIGES.T_INDIVIDUO): name and nationality. */
@Entity
@Table(name = "T_INDIVIDUO", schema = "SIGES")
public class Individuo implements IBeanAttributes {

	@Id
	@Column(name = "ID_INDIVIDUO")
	private Long idIndividuo;

	@Column(name = "NM_COMPLETO")
	private String nome;

	/**
	 * A null CD_NACIONA leaves this reference null. CSERules.isNacionalidadeEstrangeira checks for
	 * that case and treats such a person as not foreign.
	 */
	@ManyToOne
	@JoinColumn(name = "CD_NACIONA")
	private TableNaciona tableNacionaByCdNaciona;

	public String getNome() {
		return nome;
	}

	public Long getIdIndividuo() {
		return idIndividuo;
	}

	public TableNaciona getTableNacionaByCdNaciona() {
		return tableNacionaByCdNaciona;
	}
}
