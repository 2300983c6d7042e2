package tasks.modules;

import pt.bratevex.dif.host.ConfIdentityManager;

/** Framework stand-in: the framework's modules, of which the tasks use the identity manager. */
public class DIFModules {

	public static ConfIdentityManager identityManager() {
		return new ConfIdentityManager();
	}
}
