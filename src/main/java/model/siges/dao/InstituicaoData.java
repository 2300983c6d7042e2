/*
 * A bean of three text fields, each null until set, with getters and setters only.
 * InstituicaoHome's finders return it singly or in lists.
 */
package model.siges.dao;

/**
 * An institution: its code, name and short name.
 */
public class InstituicaoData {

	private String cdInstituic = null;
	private String dsInstituic = null;
	private String dsInstAbr = null;

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String cdInstituic) {
		this.cdInstituic = cdInstituic;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}

	public String getDsInstAbr() {
		return dsInstAbr;
	}

	public void setDsInstAbr(String dsInstAbr) {
		this.dsInstAbr = dsInstAbr;
	}
}
