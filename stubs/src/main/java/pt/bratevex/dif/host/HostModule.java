package pt.bratevex.dif.host;

import com.google.inject.AbstractModule;

import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.utils.config.IConfigurations;

/** Framework host stand-in: the host's own Guice bindings. */
public class HostModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(IIdentityManager.class).to(ConfIdentityManager.class);
		bind(IAuthorizationManager.class).to(HostAuthorizationManager.class);
		bind(IConfigurations.class).to(ConfConfigurations.class);
		bind(IRulesManager.class).to(HostRulesManager.class);
	}
}
