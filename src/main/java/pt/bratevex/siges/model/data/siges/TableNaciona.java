/*
 * Read-only JPA mapping of the nationality lookup that Individuo joins to. Only the ISO code is
 * exposed; the key stays internal.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** Countries and nationalities (SIGES.T_TBNACIONA): the country's ISO code. */
@Entity
@Table(name = "T_TBNACIONA", schema = "SIGES")
public class TableNaciona implements IBeanAttributes {

	/**
	 * Target of Individuo's CD_NACIONA join column.
	 */
	@Id
	@Column(name = "CD_NACIONA")
	private Long codeNaciona;

	@Column(name = "ISO")
	private String iso;

	public String getIso() {
		return iso;
	}
}
