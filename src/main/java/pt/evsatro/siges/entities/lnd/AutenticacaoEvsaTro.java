/*
 * Checks a username and hash sent to this stage, then forwards the grade-entry context parameters
 * to the LancarNotas stage. If the session user's nick already equals the username, it forwards at
 * once. Otherwise the SOAP call verificaUtilizador must accept the pair, and the identity manager
 * must return the user, who is put in the session before forwarding. Every other case adds a
 * warning and redirects to loginstage.
 */
package pt.evsatro.siges.entities.lnd;

import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import org.cyveno.Service1;
import org.cyveno.Service1Soap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;

@StageDefinition(name = "Autenticacao IP Leiria", service = "lancamentonotasservice")
@DispatcherMode(authenticate = false, authorize = false)
public class AutenticacaoEvsaTro {

	@Parameter
	public Long codeDisciplina;

	@Parameter
	public Long codeEpoca;

	@Parameter
	public String codeLectivo;

	@Parameter
	public Long codeMomento;

	@Parameter
	public Long codePauta;

	@Parameter
	public String codePeriodo;

	@Parameter
	public String codeTurma;

	@Parameter
	public Long idConfig;

	@Inject
	IIdentityManager identityManager;

	@Parameter
	protected String hash;

	@Parameter
	protected String username;

	@Context
	protected IDIFContext context;

	/**
	 * Copies the eight context parameters into a map under their own field names and redirects to
	 * LancarNotas; null fields go in as null values, and username and hash are not passed on.
	 */
	public void callLancarNotas() {
		Map<String, Object> redirectionParameters = new HashMap<String, Object>();
		redirectionParameters.put("codeDisciplina", codeDisciplina);
		redirectionParameters.put("codeEpoca", codeEpoca);
		redirectionParameters.put("codeLectivo", codeLectivo);
		redirectionParameters.put("codeMomento", codeMomento);
		redirectionParameters.put("codePauta", codePauta);
		redirectionParameters.put("codePeriodo", codePeriodo);
		redirectionParameters.put("codeTurma", codeTurma);

		redirectionParameters.put("idConfig", idConfig);
		context.redirectTo("LancarNotas", redirectionParameters);
	};

	@Execute
	public void execute() throws IdentityManagerException, ControllerException {

		// The SOAP client is built on every execution, including when the first branch never uses
		// it.
		Service1Soap service1Soap = new Service1().getService1Soap();

		// Both parameters must be non-null and non-empty; this branch then only compares the nick,
		// so the hash is not sent to the service here.
		if ( (username != null && !"".equals(username)) && (hash != null && !"".equals(hash)) && 
				(context.getSession().getUser() != null && context.getSession().getUser().getNick().equals(username)) ) {
			// User ja autenticado.
			callLancarNotas();
		}
		// User anonimo
		else if ((username != null && !"".equals(username)) && (hash != null && !"".equals(hash)) && service1Soap.verificaUtilizador(username, hash)) {
				// Autenticar Utilizador

				// Devolve com sucesso dados do utilizador.
				IDIFUser difUser = identityManager.getUser(username);
				// A null user means the remote check passed but the identity manager has no such
				// user, which gets the same warning as a failed check.
				if (difUser != null) {
					DIFUserInSession user = new DIFUserInSession(difUser, "");
					// With the session user set, a later request with the same username takes the
					// first branch.
					context.getSession().setUser(user);

					callLancarNotas();
				} else {
					context.addResultMessage("warn", "Erro de Autenticação", "O dados de utilizador fornecidos não são válidos");
					context.redirectTo("loginstage");
				}
			}
		// Erro de autenticacao
		else {
			// Reached when username or hash is missing or empty, or when the service rejects the
			// pair.
			context.addResultMessage("warn", "Erro de Autenticação", "O dados de utilizador fornecidos não são válidos");
			context.redirectTo("loginstage");
		}
	}

}
