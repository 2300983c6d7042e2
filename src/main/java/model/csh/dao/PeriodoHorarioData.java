/*
 * Holds one timetable period as four text values with getters and setters and no logic, for a row
 * mapper or a caller to fill and read.
 */
package model.csh.dao;

/**
 * A timetable period (CSH.T_TBPERIODO_HORARIO); dates are dd-MM-yyyy.
 */
public class PeriodoHorarioData {
	private String idPeriodo = null;
	private String descricao = null;
	/**
	 * Both dates are text with the day first, so comparing them as strings does not give date
	 * order; parse them before comparing.
	 */
	private String dtInicio = null;
	private String dtFim = null;

	public String getIdPeriodo() {
		return this.idPeriodo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getDtInicio() {
		return this.dtInicio;
	}

	public String getDtFim() {
		return this.dtFim;
	}

	public void setIdPeriodo(String value) {
		this.idPeriodo = value;
	}

	public void setDescricao(String value) {
		this.descricao = value;
	}

	public void setDtInicio(String value) {
		this.dtInicio = value;
	}

	public void setDtFim(String value) {
		this.dtFim = value;
	}
}
