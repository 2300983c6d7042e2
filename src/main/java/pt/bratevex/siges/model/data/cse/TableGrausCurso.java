/*
 * Maps the lookup table of academic degrees, one row per degree code with its description.
 */
package pt.bratevex.siges.model.data.cse;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import pt.bratevex.utils.common.IBeanAttributes;

/** The courses' academic degrees (CSE.T_TBGRAUS_CURSO). */
@Entity
@Table(name = "T_TBGRAUS_CURSO", schema = "CSE")
public class TableGrausCurso implements IBeanAttributes {

	/**
	 * The degree code alone is the primary key.
	 */
	@Id
	@Column(name = "CD_GRAU")
	private Long codeGrau;

	@Column(name = "DS_GRAU")
	private String descGrau;

	public Long getCodeGrau() {
		return codeGrau;
	}

	public String getDescGrau() {
		return descGrau;
	}
}
