package model.csh.dao;

// placeholder: the CSH data side replaces this

/** A timetable slot of an institution: its reference, weekday (1 Sunday .. 7 Saturday) and start hour ("HH:MI"). */
public class ConfiguracaoHorarioData {

	private String campoReferencia;

	private String diaSemana;

	private String descDiaSemana;

	private String horaInicio;

	public String getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(String campoReferencia) {
		this.campoReferencia = campoReferencia;
	}

	public String getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(String diaSemana) {
		this.diaSemana = diaSemana;
	}

	public String getDescDiaSemana() {
		return descDiaSemana;
	}

	public void setDescDiaSemana(String descDiaSemana) {
		this.descDiaSemana = descDiaSemana;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
}
