package pt.bratevex.dif.controller.security.managers;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/** Framework stand-in: the identity store (users and groups). */
public interface IIdentityManager {

	/** The user with this nick, or null. */
	IDIFUser getUser(String nick) throws IdentityManagerException;
}
