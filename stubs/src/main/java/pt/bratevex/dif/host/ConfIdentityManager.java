package pt.bratevex.dif.host;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

/**
 * Sign-in stand-in: the identity store, read from conf/users.properties. For a user NICK:
 * NICK.password, NICK.groups (comma separated) and NICK.detail.KEY (cd_aluno, cd_funcionario, ...).
 */
public class ConfIdentityManager implements IIdentityManager {

	public IDIFUser getUser(String nick) {
		Properties users = Conf.get("users");
		if (nick == null || users.getProperty(nick + ".password") == null)
			return null;
		Set<String> groups = new LinkedHashSet<String>();
		for (String group : users.getProperty(nick + ".groups", "").split(","))
			if (!group.trim().isEmpty())
				groups.add(group.trim());
		Map<String, String> details = new HashMap<String, String>();
		String prefix = nick + ".detail.";
		for (String key : users.stringPropertyNames())
			if (key.startsWith(prefix))
				details.put(key.substring(prefix.length()), users.getProperty(key));
		return new HostUser(nick, groups, details);
	}

	public boolean checkPassword(String nick, String password) {
		String stored = Conf.get("users").getProperty(nick + ".password");
		return stored != null && stored.equals(password);
	}
}
