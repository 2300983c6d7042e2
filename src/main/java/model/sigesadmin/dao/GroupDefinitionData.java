/*
 * A bean of six text fields, null until set, filled by
 * GroupDefinitionPostgresqlHome.findGroupDefinition through the aliases GroupID to EndValue. The
 * ids are strings here even though that home binds groupID as an integer.
 */
package model.sigesadmin.dao;

/**
 * One item of a dynamic group's definition (sigesnet.groupDefinition): its set, profile, item and
 * value or range of values.
 */
public class GroupDefinitionData {

	private String groupID = null;
	private String setID = null;
	private String profileID = null;
	private String itemID = null;
	private String value = null;
	private String endValue = null;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getSetID() {
		return setID;
	}

	public void setSetID(String setID) {
		this.setID = setID;
	}

	public String getProfileID() {
		return profileID;
	}

	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getEndValue() {
		return endValue;
	}

	public void setEndValue(String endValue) {
		this.endValue = endValue;
	}
}
