/*
 * A bean of three text fields filled by NacionalidadesOracleHome.findById, whose aliases ISO,
 * DsPais and DsNacionalidade match its properties through getISO, getDsPais and
 * getDsNacionalidade.
 */
package model.siges.dao;

/** A country and its nationality (SIGES.T_TBNACIONA): ISO code, country name, nationality. */
public class NacionalidadesData {

	private String iSO;
	private String dsPais;
	private String dsNacionalidade;

	public String getISO() {
		return iSO;
	}

	public void setISO(String iSO) {
		this.iSO = iSO;
	}

	public String getDsPais() {
		return dsPais;
	}

	public void setDsPais(String dsPais) {
		this.dsPais = dsPais;
	}

	public String getDsNacionalidade() {
		return dsNacionalidade;
	}

	public void setDsNacionalidade(String dsNacionalidade) {
		this.dsNacionalidade = dsNacionalidade;
	}
}
