/*
 * Serves as the lndnet home stage in place of difhomestage and renders homepageLND.jsp. For a
 * logged-in session it checks the user's groups. A user in neither Administrators nor docentes, or
 * in docentes with no docente record, gets a warning. Other docentes are redirected to
 * EscolherPauta. Anonymous sessions and administrators outside docentes stay on the page.
 */
package pt.evsatro.siges.entities.lnd.home;

import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.siges.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.siges.SIGESException;
import pt.bratevex.siges.entities.lnd.lancamentonotas.EscolherPauta;
import pt.bratevex.siges.users.DocenteUser;
import pt.bratevex.siges.users.preferences.NetpaUserPreferencesException;

@StageDefinition(name = "Página de Entrada", service = "lndhomeservice", overrideDefault = "difhomestage")
@View(target = "lndnet/homepageLND.jsp")
public class HomepageLND {

	@Context
	protected IDIFContext context;

	@InjectDocente
	DocenteUser docenteUser;

	@InjectMessages
	Map<String, String> messages;

	@Execute
	protected void execute() throws IdentityManagerException, SIGESException, InternalFrameworkException, HibernateException, NetpaUserPreferencesException {
		if (this.context.getSession().isLogged())	{
			Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
			// A user in both groups but with no docente record still gets the warning, because
			// this test runs before the redirect.
			if (!(groupIDs.contains("Administrators") || groupIDs.contains("docentes")) || 
				(groupIDs.contains("docentes") && this.docenteUser.getDocente() == null)) {
				context.addResultMessage("warn", messages.get("aviso"), messages.get("avisoUtilizadorInvalido"));

			}
			else if (groupIDs.contains("docentes")) {
				// The target stage is named by the simple class name.
				this.context.redirectTo(EscolherPauta.class.getSimpleName());
			}
		}
	};

	
	public Boolean getIsLogged() {
		return this.context.getSession().isLogged();
	};
}
