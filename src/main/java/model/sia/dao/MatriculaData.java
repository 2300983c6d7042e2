package model.sia.dao;

/**
 * A student's registration in a year and period (SIA_OPTICO.T_MATRICULAS): its number, kind ('M' first
 * registration, 'I' of an enrolled student), whether it is a re-registration, its cycle and curricular
 * year, whether its pre-requisites were validated and whether the student lets the data go to CGD.
 */
public class MatriculaData {

	private String cdLectivo;
	private String cdMatricula;
	private String tpMatricula;
	private String reinscricao;
	private String ciclo;
	private String cdASCur;
	private String validouPreRequisitos;
	private String permiteEnvioDadosCgd;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

	public String getTpMatricula() {
		return tpMatricula;
	}

	public void setTpMatricula(String tpMatricula) {
		this.tpMatricula = tpMatricula;
	}

	public String getReinscricao() {
		return reinscricao;
	}

	public void setReinscricao(String reinscricao) {
		this.reinscricao = reinscricao;
	}

	public String getCiclo() {
		return ciclo;
	}

	public void setCiclo(String ciclo) {
		this.ciclo = ciclo;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getValidouPreRequisitos() {
		return validouPreRequisitos;
	}

	public void setValidouPreRequisitos(String validouPreRequisitos) {
		this.validouPreRequisitos = validouPreRequisitos;
	}

	public String getPermiteEnvioDadosCgd() {
		return permiteEnvioDadosCgd;
	}

	public void setPermiteEnvioDadosCgd(String permiteEnvioDadosCgd) {
		this.permiteEnvioDadosCgd = permiteEnvioDadosCgd;
	}
}
