package pt.sef.ceer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** The SEF certification service's answer about a student, and its error message (null when none). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultadoCertificacao", namespace = ICertificacao.NAMESPACE)
public class ResultadoCertificacao {

	private TipoResposta resposta;

	private String mensagem_Erro;

	public TipoResposta getResposta() {
		return resposta;
	}

	public void setResposta(TipoResposta resposta) {
		this.resposta = resposta;
	}

	public String getMensagem_Erro() {
		return mensagem_Erro;
	}

	public void setMensagem_Erro(String mensagem_Erro) {
		this.mensagem_Erro = mensagem_Erro;
	}
}
