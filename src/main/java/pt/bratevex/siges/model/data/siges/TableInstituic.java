/*
 * Read-only JPA mapping of the institution lookup. It exposes the code, the description and the
 * public flag through getters only.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** The institutions (SIGES.T_TBINSTITUIC); codePublico 'S' marks those in public use. */
@Entity
@Table(name = "T_TBINSTITUIC", schema = "SIGES")
public class TableInstituic implements IBeanAttributes {

	@Id
	@Column(name = "CD_INSTITUIC")
	private Long codeInstituic;

	@Column(name = "DS_INSTITUIC")
	private String descInstituic;

	/**
	 * Boxed Character, so a null column stays null. Compare it with 'S' through equals instead of
	 * unboxing, because unboxing a null throws NullPointerException.
	 */
	@Column(name = "CD_PUBLICO")
	private Character codePublico;

	public Long getCodeInstituic() {
		return codeInstituic;
	}

	public String getDescInstituic() {
		return descInstituic;
	}

	public Character getCodePublico() {
		return codePublico;
	}
}
