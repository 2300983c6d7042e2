package tasks.sigesadmin.dynamicGroups;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A dynamic group as built for membership: its definition sets and the keys of the people in it
 * (the group and its profile are the caller's).
 */
public class DynamicGroupInfo {

	private final DynamicGroupSets sets = new DynamicGroupSets();

	private ArrayList<String> users = new ArrayList<String>();

	public DynamicGroupInfo(Short groupId, Short profileId) {
	}

	/** Adds a definition item to its set (the item's profile is the group's). */
	public void addItem(String setID, String profileID, String itemID, String value, String endValue) {
		sets.add(setID, itemID, value, endValue);
	}

	public DynamicGroupSets getSets() {
		return sets;
	}

	public Collection<String> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<String> users) {
		this.users = users;
	}
}
