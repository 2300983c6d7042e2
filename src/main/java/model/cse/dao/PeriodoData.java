package model.cse.dao;

/**
 * A teaching period of an academic year.
 */
public class PeriodoData {

	private String cdLectivo = null;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}
}
