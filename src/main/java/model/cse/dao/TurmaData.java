package model.cse.dao;

/** A class a subject has in a year and duration (CSE.T_TURMA). */
public class TurmaData {

	private String cdDiscip;
	private String cdDuracao;
	private String cdTurma;

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}
}
