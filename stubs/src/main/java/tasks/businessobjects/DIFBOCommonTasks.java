package tasks.businessobjects;

import java.util.Map;
import java.util.SortedMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.dif.host.ConfIdentityManager;

/** Framework stand-in: group lists for the group editor, as XML (NAME/L: groupId, groupName). */
public class DIFBOCommonTasks {

	/** The base groups: those under no other group. */
	public static void getBaseGroups(Document dom, Element root, String name) {
		SortedMap<Short, String> groups = ConfIdentityManager.groups();
		groups.keySet().removeIf(id -> ConfIdentityManager.parentOf(id) != null);
		groupsToXML(dom, root, name, groups);
	}

	static void groupsToXML(Document dom, Element root, String name, Map<Short, String> groups) {
		Element list = dom.createElement(name);
		root.appendChild(list);
		for (Map.Entry<Short, String> group : groups.entrySet()) {
			Element line = dom.createElement("L");
			list.appendChild(line);
			line.setAttribute("groupId", group.getKey().toString());
			line.setAttribute("groupName", group.getValue());
		}
	}
}
