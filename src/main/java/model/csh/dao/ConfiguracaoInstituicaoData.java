package model.csh.dao;

/**
 * An institution's timetable settings for a year (CSH.T_CONFIG_INSTITUICAO).
 */
public class ConfiguracaoInstituicaoData {
	private String cdInstituicao = null;
	private String cdLectivo = null;
	/** Days after a lesson during which its summary may be written; null for no limit. */
	private String diasParaExpirar = null;

	public String getCdInstituicao() {
		return this.cdInstituicao;
	}

	public String getCdLectivo() {
		return this.cdLectivo;
	}

	public String getDiasParaExpirar() {
		return this.diasParaExpirar;
	}

	public void setCdInstituicao(String value) {
		this.cdInstituicao = value;
	}

	public void setCdLectivo(String value) {
		this.cdLectivo = value;
	}

	public void setDiasParaExpirar(String value) {
		this.diasParaExpirar = value;
	}
}
