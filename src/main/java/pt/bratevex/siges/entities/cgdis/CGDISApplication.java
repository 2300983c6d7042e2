/*
 * On init, opens a session on the SIGES instance obtained from the IoC registry. It starts filling
 * the web service cache in the background only when the integration is active. It also revokes
 * public access to the service named after CGDISAdminService in lower case ("cgdisadminservice"),
 * the service the admin stage is declared under.
 */
package pt.bratevex.siges.entities.cgdis;

import pt.bratevex.cgd.CGDIESWebService;
import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.model.ISIGESInstance;

@ApplicationDefinition(id = "cgdis", name = "CGDIS", provider = "bratevex")
public class CGDISApplication {

	@Init
	public void init() throws Exception {
		ISIGESInstance sigesInstance = DIFIoCRegistry.getRegistry()
				.getImplementation(ISIGESInstanceInitializer.class)
				.getSIGESInstance(null);
		sigesInstance.getSession();

		if (CGDISConfigurations.getInstance().getActive()) {
			CGDIESWebService.initializeCacheInBackground();
		}

		IAuthorizationManager authorizationManager = DIFIoCRegistry
				.getRegistry()
				.getImplementation(IAuthorizationManager.class);
		authorizationManager.revokeAccessFromPublic(Entity.SERVICE,
				CGDISAdminService.class.getSimpleName().toLowerCase());
	}
}
