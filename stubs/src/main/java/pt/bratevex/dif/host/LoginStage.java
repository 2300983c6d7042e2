package pt.bratevex.dif.host;

import com.google.inject.Inject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;

/**
 * Sign-in stand-in (stage loginstage): with username and password of a user in conf/users.properties,
 * puts that user, with the groups the sign-in decides (ConfIdentityManager.signIn), into the session
 * and goes to the home stage; with logout=true, signs out.
 */
@StageDefinition(name = "Login", service = "loginservice")
@DispatcherMode(authenticate = false, authorize = false)
@View(target = "loginstage.jsp")
public class LoginStage {

	@Context
	protected IDIFContext context;

	@Inject
	ConfIdentityManager identityManager;

	@Parameter
	protected String username;

	@Parameter
	protected String password;

	@Parameter
	protected Boolean logout;

	@Execute
	public void execute() throws Exception {
		if (Boolean.TRUE.equals(logout))
			context.getSession().setUser(null);
		else if (username != null) {
			if (identityManager.checkPassword(username, password)) {
				context.getSession().setUser(new DIFUserInSession(identityManager.signIn(username), password));
				context.redirectTo("difhomestage");
			} else
				context.addResultMessage("error", "Login", "Unknown user or wrong password");
		}
	}

	public IDIFContext getContext() {
		return context;
	}
}
