/*
 * A bean of four text fields, each null until set, with only getters and setters. The dates are
 * kept as strings, so nothing here parses or compares them.
 */
package model.sigesadmin.dao;

/**
 * A dynamic group (sigesnet.dynamicGroup): group, profile (parent group), start and end dates.
 */
public class DynamicGroupData {

	private String groupID = null;
	private String profileID = null;
	private String startDate = null;
	private String endDate = null;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getProfileID() {
		return profileID;
	}

	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
