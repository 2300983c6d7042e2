package tasks.news;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import pt.bratevex.dif.host.ConfIdentityManager;

import tasks.DIFBusinessLogic;
import tasks.DIFUser;

/**
 * Base of the news tasks: the groups whose news a user sees.
 */
public abstract class CommonTasksNews extends DIFBusinessLogic {

	/**
	 * The group at the top of the user's main group's parents (the main group itself when it has no
	 * parent), or null when the user's main group is not a numbered one.
	 */
	protected Short getParentGroup(DIFUser user) {
		Short group = user.getGroupId();
		for (Short parent = group; parent != null; parent = ConfIdentityManager.parentOf(parent))
			group = parent;
		return group;
	}

	/** The groups (ids, comma separated, each once) of the news query; what is not a group id is left out. */
	protected String getAllGroupsQueryStr(String parentId, String userGroupId) {
		return Stream.of(parentId, userGroupId).filter(id -> id != null && id.matches("\\d+")).distinct().collect(Collectors.joining(","));
	}
}
