package pt.sef.ceer.server;

import java.util.Properties;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import pt.sef.ceer.ICertificacao;
import pt.sef.ceer.ResultadoCertificacao;
import pt.sef.ceer.TipoResposta;

/**
 * Stand-in for the SEF certification SOAP server (CertificacaoService), published with JAX-WS on
 * localhost. It answers from conf/sef.properties: resposta.ISO is the answer (a TipoResposta name)
 * for students of that nationality; other nationalities get Encaminhar_SEF; a student without name
 * or nationality gets Nao_Analisado with an error message naming what is missing.
 */
@WebService(endpointInterface = "pt.sef.ceer.ICertificacao", serviceName = "CertificacaoService", portName = "CertificacaoPort",
		targetNamespace = ICertificacao.NAMESPACE)
public class SEFServer implements ICertificacao {

	private final Properties answers;

	public SEFServer(Properties answers) {
		this.answers = answers;
	}

	public static Endpoint start(String address, Properties answers) {
		return Endpoint.publish(address, new SEFServer(answers));
	}

	public ResultadoCertificacao certificar(String nome, String nacionalidade, String numeroAluno) {
		ResultadoCertificacao resultado = new ResultadoCertificacao();
		if (nome == null || nome.isEmpty() || nacionalidade == null || nacionalidade.isEmpty()) {
			resultado.setResposta(TipoResposta.Nao_Analisado);
			resultado.setMensagem_Erro("Falta " + (nome == null || nome.isEmpty() ? "o nome" : "a nacionalidade") + " do aluno " + numeroAluno);
		} else
			resultado.setResposta(TipoResposta.valueOf(answers.getProperty("resposta." + nacionalidade, TipoResposta.Encaminhar_SEF.name())));
		return resultado;
	}
}
