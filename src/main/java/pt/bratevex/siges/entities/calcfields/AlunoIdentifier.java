package pt.bratevex.siges.entities.calcfields;

import pt.bratevex.siges.model.data.cse.AlunosId;

/** Who a student is, as a grid shows them: the student's key and name. */
public class AlunoIdentifier {

	private AlunosId alunoID;

	private String nome;

	public AlunosId getAlunoID() {
		return alunoID;
	}

	public void setAlunoID(AlunosId alunoID) {
		this.alunoID = alunoID;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
