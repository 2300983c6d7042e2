package model.cse.dao;

/**
 * A discipline: its formatted code (the name shown).
 */
public class DisciplinaData {

	private String cdDiscipForm = null;

	public String getCdDiscipForm() {
		return cdDiscipForm;
	}

	public void setCdDiscipForm(String cdDiscipForm) {
		this.cdDiscipForm = cdDiscipForm;
	}
}
