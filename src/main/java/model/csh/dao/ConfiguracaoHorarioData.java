package model.csh.dao;

/**
 * A slot of an institution's timetable grid (CSH.T_CONFIGURACAO_HORARIO): a weekday and a start
 * hour. The weekday list and the hour list carry only their own fields.
 */
public class ConfiguracaoHorarioData {
	private String campoReferencia = null;
	/** 1 (Sunday) to 7 (Saturday). */
	private String diaSemana = null;
	private String descDiaSemana = null;
	/** HH24:MI. */
	private String horaInicio = null;
	/** HH24:MI. */
	private String horaFim = null;

	public String getCampoReferencia() {
		return this.campoReferencia;
	}

	public String getDiaSemana() {
		return this.diaSemana;
	}

	public String getDescDiaSemana() {
		return this.descDiaSemana;
	}

	public String getHoraInicio() {
		return this.horaInicio;
	}

	public String getHoraFim() {
		return this.horaFim;
	}

	public void setCampoReferencia(String value) {
		this.campoReferencia = value;
	}

	public void setDiaSemana(String value) {
		this.diaSemana = value;
	}

	public void setDescDiaSemana(String value) {
		this.descDiaSemana = value;
	}

	public void setHoraInicio(String value) {
		this.horaInicio = value;
	}

	public void setHoraFim(String value) {
		this.horaFim = value;
	}
}
