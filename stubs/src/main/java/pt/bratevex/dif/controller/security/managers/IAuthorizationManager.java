package pt.bratevex.dif.controller.security.managers;

import pt.bratevex.dif.dem.Entity;

/** Framework stand-in: grants and revokes access to entities. */
public interface IAuthorizationManager {

	/** After this, only the groups granted the entity reach it. */
	void revokeAccessFromPublic(Entity entity, String entityID);
}
