package pt.bratevex.dif.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import model.transferobjects.IMGroup;
import modules.validatedynamicinfo.interfaces.ValidateDynamicInfoModule;
import modules.validatedynamicinfo.trasnferobjects.UserDetailedInfo;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/**
 * Sign-in stand-in: the identity store, read from conf/users.properties. For a user NICK:
 * NICK.password, NICK.groups (comma separated, the first is the main group) and NICK.detail.KEY
 * (cd_aluno, cd_funcionario, ...). Numbered groups: group.ID=NAME, group.ID.parent=ID (the group
 * editor changes them in memory, for the program's run).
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

	/**
	 * The user as signed in, with the groups that the bound ValidateDynamicInfoModule decides when the
	 * main group is numbered: it recomputes the main group from the user's details, then adds or
	 * removes each numbered group (one-user mode).
	 */
	public IDIFUser signIn(String nick) {
		HostUser user = (HostUser) getUser(nick);
		List<String> names = new ArrayList<String>(user.getGroupIDs());
		Short main = names.isEmpty() ? null : groupId(names.get(0));
		if (main == null)
			return user;
		UserDetailedInfo info = new UserDetailedInfo(main, user.getDetails());
		for (String name : names.subList(1, names.size()))
			if (groupId(name) != null)
				info.addNewGroup(groupId(name));
		ValidateDynamicInfoModule module = DIFIoCRegistry.getRegistry().getImplementation(ValidateDynamicInfoModule.class);
		module.processUserInfo(info);
		SortedMap<Short, String> groups = groups();
		for (Short group : groups.keySet())
			module.processGroupMembership(group, info, true);
		module.terminate();
		Set<String> decided = new LinkedHashSet<String>();
		decided.add(groups.getOrDefault(info.getGroupId(), info.getGroupId().toString()));
		for (Short group : info.getGroups())
			decided.add(groups.getOrDefault(group, group.toString()));
		for (String name : names)
			if (groupId(name) == null)
				decided.add(name);
		return new HostUser(nick, decided, user.getDetails());
	}

	/** The groups, as the framework's identity manager hands them out. */
	public ConfIdentityManager group() {
		return this;
	}

	/** The numbered group, or null. */
	public IMGroup getById(Short id) {
		String name = groups().get(id);
		return name == null ? null : new IMGroup(id, name);
	}

	/** The numbered groups: id to name. */
	public static SortedMap<Short, String> groups() {
		Properties users = Conf.get("users");
		SortedMap<Short, String> groups = new TreeMap<Short, String>();
		for (String key : users.stringPropertyNames())
			if (key.matches("group\\.\\d+"))
				groups.put(Short.valueOf(key.substring("group.".length())), users.getProperty(key));
		return groups;
	}

	/** The id of the numbered group of that name, or null. */
	public static Short groupId(String name) {
		for (Map.Entry<Short, String> group : groups().entrySet())
			if (group.getValue().equals(name))
				return group.getKey();
		return null;
	}

	/** The group's parent, or null. */
	public static Short parentOf(Short id) {
		String parent = Conf.get("users").getProperty("group." + id + ".parent");
		return parent == null ? null : Short.valueOf(parent.trim());
	}

	/** Keeps a numbered group, in memory. */
	public static void saveGroup(Short id, String name, Short parent) {
		Properties users = Conf.get("users");
		users.setProperty("group." + id, name);
		if (parent == null)
			users.remove("group." + id + ".parent");
		else
			users.setProperty("group." + id + ".parent", parent.toString());
	}
}
