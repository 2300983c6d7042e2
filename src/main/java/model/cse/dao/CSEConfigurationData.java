/*
 * Holds the values of one CSE.T_CONFIG_CSE row as text properties. They are set by the finders
 * declared in CSEConfigurationHome and read back through the getters. The class does no conversion
 * or checking of its own.
 */
package model.cse.dao;

/**
 * The CSE configuration (CSE.T_CONFIG_CSE), its properties named as the query's aliases spell them.
 */
public class CSEConfigurationData {

	/**
	 * Each field is a String that starts null, so a getter returns null for any column a finder's
	 * query does not select and for a NULL column; a caller that treats a value as a number or a
	 * flag must parse it and handle null itself.
	 */
	private String vagasExclusivas = null;
	private String activarTipAluDiscpAtr = null;
	private String tipAluDiscpAtrasada = null;
	private String maximoInscritos = null;
	private String procPrestSitAlu = null;
	private String mostraNotaNaoValdList = null;
	private String validaCorrespondencias = null;
	private String turmaUnicaPorPeriodo = null;
	private String escOrdTunicas = null;
	private String escOrdTunicasPer = null;

	/**
	 * The getters and setters only pass the reference through; a setter given null returns the
	 * property to its starting state.
	 */
	public String getVagasExclusivas() {
		return vagasExclusivas;
	}

	public void setVagasExclusivas(String vagasExclusivas) {
		this.vagasExclusivas = vagasExclusivas;
	}

	public String getActivarTipAluDiscpAtr() {
		return activarTipAluDiscpAtr;
	}

	public void setActivarTipAluDiscpAtr(String activarTipAluDiscpAtr) {
		this.activarTipAluDiscpAtr = activarTipAluDiscpAtr;
	}

	public String getTipAluDiscpAtrasada() {
		return tipAluDiscpAtrasada;
	}

	public void setTipAluDiscpAtrasada(String tipAluDiscpAtrasada) {
		this.tipAluDiscpAtrasada = tipAluDiscpAtrasada;
	}

	public String getMaximoInscritos() {
		return maximoInscritos;
	}

	public void setMaximoInscritos(String maximoInscritos) {
		this.maximoInscritos = maximoInscritos;
	}

	public String getProcPrestSitAlu() {
		return procPrestSitAlu;
	}

	public void setProcPrestSitAlu(String procPrestSitAlu) {
		this.procPrestSitAlu = procPrestSitAlu;
	}

	public String getMostraNotaNaoValdList() {
		return mostraNotaNaoValdList;
	}

	public void setMostraNotaNaoValdList(String mostraNotaNaoValdList) {
		this.mostraNotaNaoValdList = mostraNotaNaoValdList;
	}

	public String getValidaCorrespondencias() {
		return validaCorrespondencias;
	}

	public void setValidaCorrespondencias(String validaCorrespondencias) {
		this.validaCorrespondencias = validaCorrespondencias;
	}

	public String getTurmaUnicaPorPeriodo() {
		return turmaUnicaPorPeriodo;
	}

	public void setTurmaUnicaPorPeriodo(String turmaUnicaPorPeriodo) {
		this.turmaUnicaPorPeriodo = turmaUnicaPorPeriodo;
	}

	public String getEscOrdTunicas() {
		return escOrdTunicas;
	}

	public void setEscOrdTunicas(String escOrdTunicas) {
		this.escOrdTunicas = escOrdTunicas;
	}

	public String getEscOrdTunicasPer() {
		return escOrdTunicasPer;
	}

	public void setEscOrdTunicasPer(String escOrdTunicasPer) {
		this.escOrdTunicasPer = escOrdTunicasPer;
	}
}
