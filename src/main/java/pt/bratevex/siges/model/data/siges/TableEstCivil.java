/*
 * Read-only JPA mapping of the marital-status lookup, with a numeric id as key and a text
 * description. It has no setters, so rows are only loaded.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** The marital statuses (SIGES.T_TBEST_CIVIL). */
@Entity
@Table(name = "T_TBEST_CIVIL", schema = "SIGES")
public class TableEstCivil implements IBeanAttributes {

	/**
	 * The key is numeric, unlike string-keyed lookups such as TableSitProf.
	 */
	@Id
	@Column(name = "ID_EST_CIVIL")
	private Long idEstCivil;

	@Column(name = "DS_EST_CIVIL")
	private String descEstCivil;

	public Long getIdEstCivil() {
		return idEstCivil;
	}

	public String getDescEstCivil() {
		return descEstCivil;
	}
}
