package pt.sef.ceer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/** The SEF (immigration service) certification of foreign students' registrations (SOAP). */
@WebService(name = "ICertificacao", targetNamespace = ICertificacao.NAMESPACE)
public interface ICertificacao {

	String NAMESPACE = "http://ceer.sef.pt/";

	/** Certifies a student of the school: full name, nationality (ISO country code) and student number. */
	@WebMethod
	@WebResult(name = "resultado")
	ResultadoCertificacao certificar(@WebParam(name = "nome") String nome, @WebParam(name = "nacionalidade") String nacionalidade,
			@WebParam(name = "numeroAluno") String numeroAluno);
}
