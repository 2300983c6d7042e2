package model.transferobjects;

/**
 * A group of the identity store: its id and name.
 */
public class IMGroup {

	private final Short groupId;

	private final String name;

	public IMGroup(Short groupId, String name) {
		this.groupId = groupId;
		this.name = name;
	}

	public Short getGroupId() {
		return groupId;
	}

	public String getName() {
		return name;
	}
}
