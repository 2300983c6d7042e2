/*
 * Read-only JPA mapping of the identification-document-type lookup, keyed by a numeric code and
 * carrying a description. It has only getters, so rows are never changed here.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** The kinds of identification document (SIGES.T_TBTIPOS_ID). */
@Entity
@Table(name = "T_TBTIPOS_ID", schema = "SIGES")
public class TableTiposId implements IBeanAttributes {

	@Id
	@Column(name = "CD_TIPO_ID")
	private Long codeTipoId;

	@Column(name = "DS_TIPO_ID")
	private String descTipoId;

	public Long getCodeTipoId() {
		return codeTipoId;
	}

	public String getDescTipoId() {
		return descTipoId;
	}
}
