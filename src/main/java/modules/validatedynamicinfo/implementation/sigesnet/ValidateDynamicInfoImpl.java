package modules.validatedynamicinfo.implementation.sigesnet;

import java.sql.SQLException;

import modules.validatedynamicinfo.implementation.sigesnet.util.DynamicGroups;
import modules.validatedynamicinfo.implementation.sigesnet.util.SigesNetUserConditions;
import modules.validatedynamicinfo.implementation.sigesnet.util.UserPK;
import modules.validatedynamicinfo.interfaces.ValidateDynamicInfoModule;
import modules.validatedynamicinfo.trasnferobjects.UserDetailedInfo;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.SigesNetGroupConstants;
import tasks.sigesadmin.dynamicGroups.DynamicGroupInfo;

/**
 * This class implements a module that validates if the user is associated to
 * some dynamic groups.
 * 
 */

public class ValidateDynamicInfoImpl implements ValidateDynamicInfoModule {

	/**
	 * One instance is shared by every processGroupMembership call on this object and is cleared
	 * only in terminate.
	 */
	private final DynamicGroups dynamicGroups;
	private final UserPK userPk;

	/**
	 * Initializes all variables needed to check membership on others groups.
	 * 
	 */
	public ValidateDynamicInfoImpl() {

		dynamicGroups = new DynamicGroups();
		userPk = new UserPK();

	}

	/**
	 * Processes the main group of a student.
	 * 
	 * @param alunoPK
	 *            Student PK.
	 * @return The groupID of the new main group of the user.
	 * @throws LDAPOperationException
	 * @throws SQLException
	 */
	private Short processAlunoMainGroup(UserPK.AlunoPK alunoPK)
			throws LDAPOperationException, SQLException {

		return SigesNetUserConditions.processAlunoMainGroup(
				alunoPK.getCdCurso(), alunoPK.getCdAluno());

	}

	/**
	 * Processes the main group of a candidato.
	 * 
	 * @param candidatoPK
	 *            Candidato PK.
	 * @return The groupID of the new main group of the user.
	 * @throws SQLException
	 */
	private Short processCandidatoMainGroup(UserPK.CandidatoPK candidatoPK)
			throws SQLException {

		return SigesNetUserConditions.processCandidatoMainGroup(
				candidatoPK.getCdLectivo(), candidatoPK.getCdCandidato());

	}

	/**
	 * Processes the main group of a employee.
	 * 
	 * @param funcionarioPK
	 *            Employee PK.
	 * @return The groupID of the new main group of the user.
	 * @throws SQLException
	 */
	private Short processFuncionarioMainGroup(UserPK.FuncionarioPK funcionarioPK)
			throws SQLException {

		return SigesNetUserConditions.processFuncionarioMainGroup(funcionarioPK
				.getCdFuncionario());

	}

	/**
	 * Checks whether the user belongs to the dynamic group passed as parameter
	 * in the variable groupID, adding the group to the user if so and removing
	 * it otherwise.
	 * 
	 * @param groupID
	 *            Id of the dynamic group being processed.
	 * @param userDetailedInfo
	 *            Detailed information about the user.
	 * @param onlyOneUser
	 *            Passed on to the dynamic group lookup.
	 * @return The detailed information of the user.
	 */
	public UserDetailedInfo processGroupMembership(Short groupID,
			UserDetailedInfo userDetailedInfo, boolean onlyOneUser) {

		// Requires a non-null main group id, because equals is called on it directly.
		Short userMainGroup = userDetailedInfo.getGroupId();

		String userKey = null;
		if (userMainGroup
				.equals(SigesNetGroupConstants.GroupsIds.ALUNOS_GROUPID)
				|| userMainGroup
						.equals(SigesNetGroupConstants.GroupsIds.ALUMNI_GROUPID)
				|| userMainGroup
						.equals(SigesNetGroupConstants.GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID)) {
			UserPK.AlunoPK alunoPK = userPk.new AlunoPK(
					userDetailedInfo.getDetails());
			if (alunoPK.getCdAluno() != null && alunoPK.getCdCurso() != null) {
				userKey = DynamicGroups.generateAlunoKey(alunoPK.getCdCurso(),
						alunoPK.getCdAluno());
			}
		} else if (userMainGroup
				.equals(SigesNetGroupConstants.GroupsIds.FUNCIONARIOS_GROUPID)
				|| userMainGroup
						.equals(SigesNetGroupConstants.GroupsIds.DOCENTES_GROUPID)) {
			UserPK.FuncionarioPK funcionarioPK = userPk.new FuncionarioPK(
					userDetailedInfo.getDetails());
			if (funcionarioPK.getCdFuncionario() != null) {
				userKey = DynamicGroups.generateFuncionarioKey(funcionarioPK
						.getCdFuncionario());
			}
		} else if (userMainGroup
				.equals(SigesNetGroupConstants.GroupsIds.CANDIDATOS_GROUPID)) {
			UserPK.CandidatoPK candidatoPK = userPk.new CandidatoPK(
					userDetailedInfo.getDetails());

			if (candidatoPK.getCdLectivo() != null
					&& candidatoPK.getCdCandidato() != null) {
				userKey = DynamicGroups.generateCandidatoKey(
						candidatoPK.getCdLectivo(),
						candidatoPK.getCdCandidato());
			}
		}

		// When the main group is not one of the listed ones, or a key field is null, no key is
		// built. The group is then neither added nor removed.
		if (userKey != null) {
			DynamicGroupInfo dynamicGroup = dynamicGroups.getDynamicGroup(
					groupID, userDetailedInfo, onlyOneUser);

			// A null dynamic group also leaves the user's membership unchanged.
			if (dynamicGroup != null) {
				// Membership is decided by comparing strings, so the key must be built with the
				// same DynamicGroups generator that filled the group's user list.
				if (dynamicGroup.getUsers().contains(userKey)) {
					userDetailedInfo.addNewGroup(groupID);
				} else {
					userDetailedInfo.removeGroup(groupID);
				}
			}
		}

		return userDetailedInfo;

	}

	/**
	 * This method will get the groupID for the following user detailed
	 * information ({@link UserDetailedInfo}) details, e.g.:
	 * <ul>
	 * <li>If the user is a Candidato then it should know its groupID and
	 * change it if it should belong to other group;
	 * <li>If the user is an Aluno then it should know its groupID and change it
	 * if it should belong to other group;
	 * <li>If the user is a Funcionario then it should know its groupID and
	 * change it if it should belong to other group;
	 * </ul>
	 * 
	 * @param userDetailedInfo
	 *            Detailed information about the user.
	 * @return The detailed information about the user.
	 */
	public UserDetailedInfo processUserInfo(UserDetailedInfo userDetailedInfo) {

		// Any exception, SQL and LDAP included, is printed and the info is returned unchanged. The
		// main group is set only as the last step, so no partial update occurs.
		try {
			Short userMainGroup = userDetailedInfo.getGroupId();

			Short newMainGroupId = null;
			// With no main group, newMainGroupId stays null and nothing is changed.
			if (userMainGroup != null) {
				if (userMainGroup
						.equals(SigesNetGroupConstants.GroupsIds.ALUNOS_GROUPID)
						|| userMainGroup
								.equals(SigesNetGroupConstants.GroupsIds.ALUMNI_GROUPID)
						|| userMainGroup
								.equals(SigesNetGroupConstants.GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID)) {
					// The three student-type groups share one recomputation, so the result may be
					// any one of them or another group.
					UserPK.AlunoPK alunoPK = userPk.new AlunoPK(
							userDetailedInfo.getDetails());
					newMainGroupId = processAlunoMainGroup(alunoPK);
				} else if (userMainGroup
						.equals(SigesNetGroupConstants.GroupsIds.FUNCIONARIOS_GROUPID)
						|| userMainGroup
								.equals(SigesNetGroupConstants.GroupsIds.DOCENTES_GROUPID)) {
					UserPK.FuncionarioPK funcionarioPK = userPk.new FuncionarioPK(
							userDetailedInfo.getDetails());
					newMainGroupId = processFuncionarioMainGroup(funcionarioPK);
				} else if (userMainGroup
						.equals(SigesNetGroupConstants.GroupsIds.CANDIDATOS_GROUPID)) {
					UserPK.CandidatoPK candidatoPK = userPk.new CandidatoPK(
							userDetailedInfo.getDetails());
					newMainGroupId = processCandidatoMainGroup(candidatoPK);
				}
			}

			// We only need to change info of newMainGroupId if it is different
			// from userMainGroup
			boolean changeMainGroup = newMainGroupId != null
					&& !newMainGroupId.equals(userMainGroup);

			if (changeMainGroup) {
				userDetailedInfo.setUserGroupId(newMainGroupId);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return userDetailedInfo;

	}

	/**
	 * Conclude all the processing.
	 */
	public void terminate() {

		// Clears the groups gathered by the shared dynamicGroups across all calls since
		// construction.
		dynamicGroups.clearGroups();

	}

}
