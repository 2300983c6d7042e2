package model.csh.dao;

/**
 * A lesson as the timetables draw it: a weekly lesson (DetalheAulaData) or a reference-timetable
 * lesson (DetalheHorarioRefData). Plain String fields, null until set.
 */
public abstract class AbstractDetalheAulaData {
	/** Weekday, 1 (Sunday) to 7 (Saturday). */
	private String diaSemana = null;
	/** Start hour, HH24:MI. */
	private String horaInicio = null;
	private String cdDiscip = null;
	private String dsDiscip = null;
	private String cdTurma = null;
	private String descSala = null;
	/** The discipline's colour, hexadecimal BGR. */
	private String cdCor = null;
	/** Number of timetable cells the lesson spans. */
	private String totalCelulas = null;
	/** Cell text, lines separated by "||". */
	private String descricaoAula = null;
	private String descPeriodo = null;
	private String nmDocente = null;
	/** Occupation type of a weekly lesson; null for reference lessons. */
	private String descTipoOcupacao = null;
	/** Lesson type of a reference lesson. */
	private String descTipoAula = null;

	public String getDiaSemana() {
		return this.diaSemana;
	}

	public String getHoraInicio() {
		return this.horaInicio;
	}

	public String getCdDiscip() {
		return this.cdDiscip;
	}

	public String getDsDiscip() {
		return this.dsDiscip;
	}

	public String getCdTurma() {
		return this.cdTurma;
	}

	public String getDescSala() {
		return this.descSala;
	}

	public String getCdCor() {
		return this.cdCor;
	}

	public String getTotalCelulas() {
		return this.totalCelulas;
	}

	public String getDescricaoAula() {
		return this.descricaoAula;
	}

	public String getDescPeriodo() {
		return this.descPeriodo;
	}

	public String getNmDocente() {
		return this.nmDocente;
	}

	public String getDescTipoOcupacao() {
		return this.descTipoOcupacao;
	}

	public String getDescTipoAula() {
		return this.descTipoAula;
	}

	public void setDiaSemana(String value) {
		this.diaSemana = value;
	}

	public void setHoraInicio(String value) {
		this.horaInicio = value;
	}

	public void setCdDiscip(String value) {
		this.cdDiscip = value;
	}

	public void setDsDiscip(String value) {
		this.dsDiscip = value;
	}

	public void setCdTurma(String value) {
		this.cdTurma = value;
	}

	public void setDescSala(String value) {
		this.descSala = value;
	}

	public void setCdCor(String value) {
		this.cdCor = value;
	}

	public void setTotalCelulas(String value) {
		this.totalCelulas = value;
	}

	public void setDescricaoAula(String value) {
		this.descricaoAula = value;
	}

	public void setDescPeriodo(String value) {
		this.descPeriodo = value;
	}

	public void setNmDocente(String value) {
		this.nmDocente = value;
	}

	public void setDescTipoOcupacao(String value) {
		this.descTipoOcupacao = value;
	}

	public void setDescTipoAula(String value) {
		this.descTipoAula = value;
	}
}
