/*
 * A plain bean: each setting is a String with a getter and a setter. Nothing here checks or
 * converts values, so a flag other than 'S' or 'N', or a null, reaches callers as it is.
 */
package model.sia.dao;

/**
 * The SIA settings the enrolment reads (SIA_OPTICO.T_CONFIG_SIA_OPTICO, read by SIAConfigurationOracleHome under
 * the SIAConfigurationHome FIELD_ aliases); the query's other columns have no property here. Flags are 'S'/'N'.
 */
public class SIAConfigurationData {

	/**
	 * Year and period are kept as text, the same type MatriculaOracleHome's routines take for
	 * anoLectivo and periodo.
	 */
	private String anoLectivo;
	private String periodo;
	private String ectsModular;
	private String tipoValidacaoDivida;
	private String rejeitarInscricao;
	private String tornarDefenitivas;
	private String ignorarPrenchBoletimMatr;
	/**
	 * validaPreHistorico and validaMatricula take copiarHistorico as a boolean. This text
	 * therefore has to be compared with "S" before it is passed, and flag there turns it back into
	 * 'S'/'N'.
	 */
	private String copiarHistorico;
	/**
	 * gerarPropinas, gerarCC, atribuirRefMB, gerarFactura and gerarFacturaPrest also match boolean
	 * parameters of validaMatricula and need the same conversion from text.
	 */
	private String gerarPropinas;
	private String gerarCC;
	private String atribuirRefMB;
	private String gerarFactura;
	private String gerarFacturaPrest;
	private String calculaPropinasSemValidacao;

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getEctsModular() {
		return ectsModular;
	}

	public void setEctsModular(String ectsModular) {
		this.ectsModular = ectsModular;
	}

	public String getTipoValidacaoDivida() {
		return tipoValidacaoDivida;
	}

	public void setTipoValidacaoDivida(String tipoValidacaoDivida) {
		this.tipoValidacaoDivida = tipoValidacaoDivida;
	}

	public String getRejeitarInscricao() {
		return rejeitarInscricao;
	}

	public void setRejeitarInscricao(String rejeitarInscricao) {
		this.rejeitarInscricao = rejeitarInscricao;
	}

	public String getTornarDefenitivas() {
		return tornarDefenitivas;
	}

	public void setTornarDefenitivas(String tornarDefenitivas) {
		this.tornarDefenitivas = tornarDefenitivas;
	}

	public String getIgnorarPrenchBoletimMatr() {
		return ignorarPrenchBoletimMatr;
	}

	public void setIgnorarPrenchBoletimMatr(String ignorarPrenchBoletimMatr) {
		this.ignorarPrenchBoletimMatr = ignorarPrenchBoletimMatr;
	}

	public String getCopiarHistorico() {
		return copiarHistorico;
	}

	public void setCopiarHistorico(String copiarHistorico) {
		this.copiarHistorico = copiarHistorico;
	}

	public String getGerarPropinas() {
		return gerarPropinas;
	}

	public void setGerarPropinas(String gerarPropinas) {
		this.gerarPropinas = gerarPropinas;
	}

	public String getGerarCC() {
		return gerarCC;
	}

	public void setGerarCC(String gerarCC) {
		this.gerarCC = gerarCC;
	}

	public String getAtribuirRefMB() {
		return atribuirRefMB;
	}

	public void setAtribuirRefMB(String atribuirRefMB) {
		this.atribuirRefMB = atribuirRefMB;
	}

	public String getGerarFactura() {
		return gerarFactura;
	}

	public void setGerarFactura(String gerarFactura) {
		this.gerarFactura = gerarFactura;
	}

	public String getGerarFacturaPrest() {
		return gerarFacturaPrest;
	}

	public void setGerarFacturaPrest(String gerarFacturaPrest) {
		this.gerarFacturaPrest = gerarFacturaPrest;
	}

	public String getCalculaPropinasSemValidacao() {
		return calculaPropinasSemValidacao;
	}

	public void setCalculaPropinasSemValidacao(String calculaPropinasSemValidacao) {
		this.calculaPropinasSemValidacao = calculaPropinasSemValidacao;
	}
}
