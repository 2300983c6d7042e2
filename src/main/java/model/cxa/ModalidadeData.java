package model.cxa;

/**
 * A fee's payment plan (modality): its code and description.
 */
public class ModalidadeData {

	private String codModalidade = null;
	private String descricao = null;

	public String getCodModalidade() {
		return codModalidade;
	}

	public void setCodModalidade(String codModalidade) {
		this.codModalidade = codModalidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
