package model.cse.dao;

/**
 * One academic year (lectivo): its code and its formatted code.
 */
public class AnoLectivoData {

	private String cdLectivo = null;
	private String cdLectivoForm = null;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdLectivoForm() {
		return cdLectivoForm;
	}

	public void setCdLectivoForm(String cdLectivoForm) {
		this.cdLectivoForm = cdLectivoForm;
	}
}
