package pt.bratevex.dif.host;

import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.dem.Entity;

/** Framework host stand-in: the authorization manager, handing on to HostAccess. */
public class HostAuthorizationManager implements IAuthorizationManager {

	public void revokeAccessFromPublic(Entity entity, String entityID) {
		if (entity == Entity.SERVICE)
			HostAccess.revokeFromPublic(entityID);
	}
}
