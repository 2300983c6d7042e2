package model.cxa;

/**
 * A current account: its number and the student (course, student code) it belongs to.
 */
public class ContaCorrenteData {

	private String codConta = null;
	private String codCurso = null;
	private String codAluno = null;

	public String getCodConta() {
		return codConta;
	}

	public void setCodConta(String codConta) {
		this.codConta = codConta;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
}
