package modules.validatedynamicinfo.trasnferobjects;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A user as the group modules see it: the main group, the other groups, and the details
 * (cd_curso, cd_aluno, cd_funcionario, cd_lectivo, cd_candidato).
 */
public class UserDetailedInfo {

	private Short groupId;

	private final Map<String, String> details;

	private final Set<Short> groups = new LinkedHashSet<Short>();

	public UserDetailedInfo(Short groupId, Map<String, String> details) {
		this.groupId = groupId;
		this.details = details;
	}

	/** The main group. */
	public Short getGroupId() {
		return groupId;
	}

	public void setUserGroupId(Short groupId) {
		this.groupId = groupId;
	}

	public Map<String, String> getDetails() {
		return details;
	}

	/** The groups besides the main one. */
	public Set<Short> getGroups() {
		return groups;
	}

	public void addNewGroup(Short groupId) {
		groups.add(groupId);
	}

	public void removeGroup(Short groupId) {
		groups.remove(groupId);
	}
}
