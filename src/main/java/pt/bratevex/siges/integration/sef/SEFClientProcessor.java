package pt.bratevex.siges.integration.sef;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import pt.bratevex.dif.host.Conf;
import pt.bratevex.siges.model.data.cse.Alunos;
import pt.bratevex.siges.model.data.siges.TableNaciona;
import pt.sef.ceer.ICertificacao;
import pt.sef.ceer.ResultadoCertificacao;

/**
 * Asks the SEF certification service (at sef.address in conf/host.properties, whose WSDL it reads
 * from ADDRESS?wsdl) to certify a student.
 */
public class SEFClientProcessor {

	private static final QName SERVICE = new QName(ICertificacao.NAMESPACE, "CertificacaoService");

	private static final QName PORT = new QName(ICertificacao.NAMESPACE, "CertificacaoPort");

	/** The answer about the student (name and nationality are the person's). */
	public static ResultadoCertificacao certificaAluno(Alunos aluno) throws MalformedURLException {
		ICertificacao port = Service.create(new URL(Conf.host("sef.address", null) + "?wsdl"), SERVICE).getPort(PORT, ICertificacao.class);
		TableNaciona nacionalidade = aluno.getIndividuo().getTableNacionaByCdNaciona();
		return port.certificar(aluno.getIndividuo().getNome(), nacionalidade == null ? null : nacionalidade.getIso(),
				String.valueOf(aluno.getId().getCodeAluno()));
	}
}
