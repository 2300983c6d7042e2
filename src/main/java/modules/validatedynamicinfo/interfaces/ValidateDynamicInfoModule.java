package modules.validatedynamicinfo.interfaces;

import modules.validatedynamicinfo.trasnferobjects.UserDetailedInfo;

/**
 * Decides a user's groups from the user's details: the main group, and membership of dynamic
 * groups. The sign-in hands each user to the bound implementation.
 */
public interface ValidateDynamicInfoModule {

	/** Adds the group to the user when the user belongs to it, removes it when not (non-dynamic groups: unchanged). */
	UserDetailedInfo processGroupMembership(Short groupID, UserDetailedInfo userDetailedInfo, boolean onlyOneUser);

	/** Recomputes the user's main group. */
	UserDetailedInfo processUserInfo(UserDetailedInfo userDetailedInfo);

	/** Ends the processing. */
	void terminate();
}
