package model.siges.dao;

/** A place (SIGES.T_TBNATURAL): its name and, for a country, its ISO code. */
public class DistritoConcelhoFreguesiaData {

	private String dsNatural;
	private String iSO;

	public String getDsNatural() {
		return dsNatural;
	}

	public void setDsNatural(String dsNatural) {
		this.dsNatural = dsNatural;
	}

	public String getISO() {
		return iSO;
	}

	public void setISO(String iSO) {
		this.iSO = iSO;
	}
}
