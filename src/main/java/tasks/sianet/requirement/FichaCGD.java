/*
 * Puts two response values into the page context for the CGD form: an authorization flag that is
 * always the text "true", and whether the CGD configuration is active, as text. init and validator
 * only defer to the base logic.
 */
package tasks.sianet.requirement;

import controller.exceptions.TaskException;

import pt.bratevex.cgd.CGDISConfigurations;

import tasks.contexts.PaginaAlunoContextConsumer;
import tasks.sianet.baselogic.MatriculasBaseLogic;

public class FichaCGD extends MatriculasBaseLogic implements PaginaAlunoContextConsumer {

	public static String MODELO = "MODELO_CGD";

	public FichaCGD(){
	}
	
	public boolean init(){
		return super.init();
	}

	public boolean run() {
		super.getContext().putResponse("autorizaEnvioWSCGD", "true");
		getContext().putResponse("envioPorWebserviceCGD43", CGDISConfigurations.getInstance().getActive().toString());
		return true;
	}
	
	public void validator() throws controller.exceptions.TaskException {
		super.validator();
	}
}
