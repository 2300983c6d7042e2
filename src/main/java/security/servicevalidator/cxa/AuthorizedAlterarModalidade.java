package security.servicevalidator.cxa;

import pt.bratevex.dif.host.Conf;
import tasks.TaskContext;

/** Who may ask to change a fee's payment plan: users of the groups conf/cxa.properties names (alterarModalidade.grupos). */
public class AuthorizedAlterarModalidade {

	public static boolean hasPermissionAlterarModalidade(TaskContext context) {
		for (String group : Conf.get("cxa").getProperty("alterarModalidade.grupos", "").split(","))
			if (context.getDIFUser().hasGroup(group.trim()))
				return true;
		return false;
	}
}
