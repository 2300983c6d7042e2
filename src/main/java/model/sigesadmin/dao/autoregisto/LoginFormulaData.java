package model.sigesadmin.dao.autoregisto;

/**
 * A self-registration formula: the group (profile) it registers under, its name, and whether it
 * creates new users.
 */
public class LoginFormulaData {

	private String groupID = null;
	private String groupName = null;
	private String newusers = null;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getNewusers() {
		return newusers;
	}

	public void setNewusers(String newusers) {
		this.newusers = newusers;
	}
}
