/*
 * Read-only JPA mapping of a lookup table keyed by a string code with a description. It has only
 * getters, so rows are loaded by the provider and never changed here.
 */
package pt.bratevex.siges.model.data.cse;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** Professional situations (CSE.T_TBSIT_PROF). */
@Entity
@Table(name = "T_TBSIT_PROF", schema = "CSE")
public class TableSitProf implements IBeanAttributes {

	/**
	 * Because the string code is the primary key, a lookup by code returns at most one row.
	 */
	@Id
	@Column(name = "CD_SIT_PROF")
	private String codeSitProf;

	@Column(name = "DS_SIT_PROF")
	private String descSitProf;

	public String getCodeSitProf() {
		return codeSitProf;
	}

	public String getDescSitProf() {
		return descSitProf;
	}
}
