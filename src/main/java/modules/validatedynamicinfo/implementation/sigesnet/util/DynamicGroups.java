package modules.validatedynamicinfo.implementation.sigesnet.util;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import model.csd.dao.CSDFactoryHome;
import model.cse.dao.AlunoData;
import model.cse.dao.CSEFactoryHome;
import model.csp.dao.CSPFactoryHome;
import model.csp.dao.FuncionarioData;
import model.css.dao.CSSFactoryHome;
import model.css.dao.CandidatoData;
import model.sigesadmin.dao.DynamicGroupData;
import model.sigesadmin.dao.GroupDefinitionData;
import model.sigesadmin.dao.RepositoryFactory;
import model.sigesadmin.dao.RepositoryFactoryHome;

import modules.validatedynamicinfo.trasnferobjects.UserDetailedInfo;

import pt.bratevex.dif.utils.logging.DIFLogger;

import tasks.SigesNetGroupConstants;
import tasks.sigesadmin.dynamicGroups.DynamicGroupInfo;

import util.dateutils.DateConverter;

/**
 * Caches dynamic groups per instance and records groups whose date window has closed. The maps and
 * lists are a plain HashMap and ArrayList, with no synchronization.
 */
public final class DynamicGroups {

    /**
     * Handler for students keys
     * 
     * @param cdCurso
     * @param cdAluno
     */
    public static String generateAlunoKey(Integer cdCurso, Long cdAluno) {
        // Null arguments throw a NullPointerException here. Example: curso 12 and aluno 345 give
        // "12-345".
        return generateAlunoKey(cdCurso.toString(), cdAluno.toString());
    }
    
    /**
     * Generates a aluno key
     * @param cdCurso
     * @param cdAluno
     */
    private static String generateAlunoKey(String cdCurso, String cdAluno) {
        return cdCurso + "-" + cdAluno;
    }

    /**
     * Handler for candidato keys
     * 
     * @param cdLectivo
     * @param cdCandidato
     */
    public static String generateCandidatoKey(String cdLectivo, Long cdCandidato) {
        return generateCandidatoKey(cdLectivo, cdCandidato.toString());
    }
    
    /**
     * Generates a candidato key
     * 
     * @param cdLectivo
     * @param cdCandidato
     * @return a string representing the candidato
     */
    private static String generateCandidatoKey(String cdLectivo, String cdCandidato) {
        // Example: lectivo "L1" and candidato 7 give "L1-7". The lectivo string is used as given,
        // so a null one becomes the text "null".
        return cdLectivo + "-" + cdCandidato;
    }

    /**
     * Handler for docentes keys
     * @param cdDocente
     */
    public static String generateDocenteKey(Integer cdDocente) {
      return generateDocenteKey(cdDocente.toString());
    }
    
    /**
     * Generates a Docente key
     * @param cdDocente
     */
    private static String generateDocenteKey(String cdDocente) {
        // Docente keys are the bare code, the same form as funcionario keys. A docente and a
        // funcionario sharing a code produce equal keys.
        return cdDocente;
    }
    
    /**
     * Handler for the Funcionario key
     * @param cdFuncionario
     */
    public static String generateFuncionarioKey(Integer cdFuncionario) {
      return generateFuncionarioKey(cdFuncionario.toString());
    }

    /**
     * Generates a Funcionario key
     * @param cdFuncionario
     */
    private static String generateFuncionarioKey(String cdFuncionario) {
        // Example: funcionario 42 gives "42".
        return cdFuncionario;
    }

    /**
     * List of expired groups ID's
     */
    private ArrayList<Short> expiredGroups = new ArrayList<Short>();

    /**
     * List of loaded Dynamic Groups
     */
    private HashMap<Short, DynamicGroupInfo> groups = new HashMap<Short, DynamicGroupInfo>();

    /**
     * UserPK helper
     */
    private UserPK userPk = new UserPK();

    /**
     * Builds a Dynamic Group
     * 
     * @param groupId
     * @param userDetailedInfo
     * @param onlyOneUser
     */
    private void buildDynamicGroup(Short groupId, UserDetailedInfo userDetailedInfo,
            boolean onlyOneUser) {
        // Lets use the factory
        RepositoryFactory fact = RepositoryFactoryHome.getFactory();
        try {
            // Take the Dynamic Group
            DynamicGroupData dynamicGroup = fact.getDynamicByGroupID(groupId.toString());

            // Lets make sure it was really taken
            if (dynamicGroup != null) {
                // Verify the dates
                boolean groupValid = true;
                // The date window is checked only when both dates are present and non-empty. A
                // group with just one of them, or neither, is always treated as valid.
                if (dynamicGroup.getStartDate() != null && !dynamicGroup.getStartDate().equals("")
                        && dynamicGroup.getEndDate() != null
                        && !dynamicGroup.getEndDate().equals("")) {
                    Timestamp startDate = DateConverter.stringToTimestamp(
                            dynamicGroup.getStartDate(), "yyyy-MM-dd");
                    Timestamp endDate = DateConverter.stringToTimestamp(dynamicGroup.getEndDate(),
                            "yyyy-MM-dd");
                    // Change the groupValid variable accordinlg
                    Calendar now = Calendar.getInstance();
                    // Valid only when start is not after end and now lies strictly between them.
                    // With start 01-01, end 31-12 and now mid-year the group is valid; if now
                    // equals start or end exactly, it is expired.
                    groupValid = !(startDate.after(endDate) || !startDate.before(now.getTime())
                            || !endDate.after(now.getTime()));
                }

                // If the group is valid
                if (groupValid) {
                    // From here on, the group counts as valid for this call. It is cached below
                    // only if it has definitions.
                    DIFLogger.getLogger().debug(
                            "[Migra\ufffd\ufffdoUsers]           » DynGroup build (GroudID: "
                                    + groupId.toString() + ")");

                    // Lets build the group
                    ArrayList<GroupDefinitionData> groupDefinitions = fact
                            .getGroupDefinition(groupId);

                    // A profile id that is null, not numeric or outside the short range throws
                    // here. Neither catch below handles that, so it reaches the caller.
                    Short profileID = Short.valueOf(dynamicGroup.getProfileID());

                    // Create the dynamic Group
                    DynamicGroupInfo dynamicGroupInfo = new DynamicGroupInfo(groupId, profileID);

                    // Users
                    ArrayList<String> users = new ArrayList<String>();

                    // The group must have item's
                    if (groupDefinitions.size() > 0) {
                        DIFLogger
                                .getLogger()
                                .debug("[Migra\ufffd\ufffdoUsers]           » Has work to be done...");

                        // Lets build the sets
                        buildSets(groupDefinitions, dynamicGroupInfo);

                        // Alunos
                        if (profileID.equals(SigesNetGroupConstants.GroupsIds.ALUNOS_GROUPID)
                                || profileID
                                        .equals(SigesNetGroupConstants.GroupsIds.ALUMNI_GROUPID)
                                || profileID
                                        .equals(SigesNetGroupConstants.GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID)) {
                            DIFLogger.getLogger().debug(
                                    "[Migra\ufffd\ufffdoUsers]           » Alunos...");
                            // One-user mode parses the caller's details into a key and adds that
                            // user only if the lookup, filtered by the sets, returns them. The
                            // list then holds zero or one entry.
                            if (onlyOneUser) {
                                DIFLogger.getLogger().debug(
                                        "[Migra\ufffd\ufffdoUsers]           » One user mode...");

                                // Lets parse the aluno pk
                                UserPK.AlunoPK alunoPk = userPk.new AlunoPK(userDetailedInfo
                                        .getDetails());

                                // Take the aluno (sets will be respected)
                                AlunoData aluno = CSEFactoryHome.getFactory()
                                        .getAluno(alunoPk.getCdCurso(), alunoPk.getCdAluno(),
                                                dynamicGroupInfo.getSets());

                                // Add the aluno if it was taken (it might be
                                // null if
                                // the aluno does not pass the filters)
                                if (aluno != null) {
                                    users.add(generateAlunoKey(aluno.getCdCurso(),
                                            aluno.getCdAluno()));
                                }

                            } else {
                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Multiple user update mode...");
                                // Take alunos
                                for (AlunoData aluno : CSEFactoryHome.getFactory().getAlunos(
                                        dynamicGroupInfo.getSets())) {
                                    users.add(generateAlunoKey(aluno.getCdCurso(),
                                            aluno.getCdAluno()));
                                }

                                // In multi-user mode the list starts empty, so this count is the
                                // group's member total.
                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Added " + users.size()
                                                + " users to groupID: " + groupId.toString());
                            }
                            // Funcionarios
                        } else if (profileID
                                .equals(SigesNetGroupConstants.GroupsIds.FUNCIONARIOS_GROUPID)) {
                            
                            DIFLogger.getLogger().debug(
                                    "[Migra\ufffd\ufffdoUsers]           » Funcionários...");

                            if (onlyOneUser) {
                                DIFLogger.getLogger().debug(
                                        "[Migra\ufffd\ufffdoUsers]           » One user mode...");

                                // Lets parse the funcionario pk
                                UserPK.FuncionarioPK funcionarioPK = userPk.new FuncionarioPK(
                                        userDetailedInfo.getDetails());

                                // Take the funcionario (sets will be respected)
                                FuncionarioData funcionario = CSPFactoryHome.getFactory()
                                        .getFuncionario(dynamicGroupInfo.getSets(),
                                                funcionarioPK.getCdFuncionario());

                                // Add the funcionario if it was taken (it might
                                // be null if the funcionario does not pass the
                                // filters)
                                if (funcionario != null) {
                                    users.add(generateFuncionarioKey(funcionario.getCodFunc()));
                                }

                            } else {
                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Multiple user update mode...");
                                // Take funcionarios
                                for (FuncionarioData func : CSPFactoryHome.getFactory()
                                        .getFuncionarios(dynamicGroupInfo.getSets())) {
                                    users.add(generateFuncionarioKey(func.getCodFunc()));
                                }

                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Added " + users.size()
                                                + " users to groupID: " + groupId.toString());
                            }
                            // Docentes
                        } else if (profileID
                                .equals(SigesNetGroupConstants.GroupsIds.DOCENTES_GROUPID)) {
                            
                            DIFLogger.getLogger().debug(
                                    "[Migra\ufffd\ufffdoUsers]           » Docentes...");

                            if (onlyOneUser) {
                                DIFLogger.getLogger().debug(
                                        "[Migra\ufffd\ufffdoUsers]           » One user mode...");

                                // Lets parse the docente pk
                                UserPK.FuncionarioPK funcionarioPK = userPk.new FuncionarioPK(
                                        userDetailedInfo.getDetails());

                                // Take the docente
                                String codDocente = CSDFactoryHome.getFactory().getDocente(
                                        funcionarioPK.getCdFuncionario(), dynamicGroupInfo.getSets());

                                // Add the docente if it was taken (it might
                                // be null if the docente does not pass the
                                // filters)
                                if (codDocente != null) {
                                    users.add(generateDocenteKey(codDocente));
                                }
                                // The group definitions are passed to addItem a second time on the
                                // same group info before the funcionario lookup. The sets used
                                // below are whatever addItem leaves after both passes.
                                buildSets(groupDefinitions, dynamicGroupInfo);
                                // Take the funcionario (sets will be respected)
                                FuncionarioData funcionario = CSPFactoryHome.getFactory()
                                        .getFuncionario(dynamicGroupInfo.getSets(),
                                                funcionarioPK.getCdFuncionario());

                                // Add the funcionario if it was taken (it might
                                // be null if the funcionario does not pass the
                                // filters)
                                if (funcionario != null) {
                                    users.add(generateFuncionarioKey(funcionario.getCodFunc()));
                                }
                                // In this branch the count covers both docente and funcionario
                                // entries. Both key forms are the bare code, so someone found as
                                // both docente and funcionario is listed twice under the same key.
                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Added " + users.size()
                                                + " users to groupID: " + groupId.toString());

                            } else {
                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Multiple user update mode...");
                                // Take docentes
                                for (String cdDoc : CSDFactoryHome.getFactory().getDocentes(
                                        dynamicGroupInfo.getSets())) {
                                    users.add(generateDocenteKey(cdDoc));
                                }
                                // As in one-user mode, the definitions are added to the sets again
                                // before the funcionario lookup.
                                buildSets(groupDefinitions, dynamicGroupInfo);
                                // Take funcionarios
                                for (FuncionarioData func : CSPFactoryHome.getFactory()
                                        .getFuncionarios(dynamicGroupInfo.getSets())) {
                                    users.add(generateFuncionarioKey(func.getCodFunc()));
                                }

                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Added " + users.size()
                                                + " users to groupID: " + groupId.toString());
                            }
                            // Candidatos
                        } else if (profileID
                                .equals(SigesNetGroupConstants.GroupsIds.CANDIDATOS_GROUPID)) {
                            DIFLogger.getLogger().debug(
                                    "[Migra\ufffd\ufffdoUsers]           » Candidatos...");

                            // Candidato details are parsed as lectivo plus candidato code. The
                            // resulting key matches generateCandidatoKey's format.
                            if (onlyOneUser) {
                                DIFLogger.getLogger().debug(
                                        "[Migra\ufffd\ufffdoUsers]           » One user mode...");

                                // Lets parse the candidato pk
                                UserPK.CandidatoPK candidatoPK = userPk.new CandidatoPK(
                                        userDetailedInfo.getDetails());

                                // Take the candidato (sets will be respected)
                                CandidatoData candidato = CSSFactoryHome.getFactory().getCandidato(
                                        candidatoPK.getCdLectivo(), candidatoPK.getCdCandidato(),
                                        dynamicGroupInfo.getSets());

                                // Add the candidato if it was taken (it might
                                // be null if the candidato does not pass the
                                // filters)
                                if (candidato != null) {
                                    users.add(generateCandidatoKey(candidato.getCdLectivo(),
                                            candidato.getCdCandidato()));
                                }

                            } else {
                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Multiple user update mode...");
                                // Take candidatos
                                for (CandidatoData candidato : CSSFactoryHome.getFactory()
                                        .getCandidatos(dynamicGroupInfo.getSets())) {

                                    users.add(generateCandidatoKey(candidato.getCdLectivo(),
                                            candidato.getCdCandidato()));
                                }

                                DIFLogger
                                        .getLogger()
                                        .debug("[Migra\ufffd\ufffdoUsers]           » Added " + users.size()
                                                + " users to groupID: " + groupId.toString());
                            }
                        }

                        // Only reached when the group has at least one definition. A valid group
                        // with none is neither cached nor marked expired. A profile matching none
                        // of the branches above is still cached, with an empty user list.
                        dynamicGroupInfo.setUsers(users);

                        // Add to the groups list
                        groups.put(groupId, dynamicGroupInfo);
                    }

                    // Group isn't valid
                } else if (!expiredGroups.contains(groupId)) {
                    // Add to expired list
                    expiredGroups.add(groupId);
                }
            }

        } catch (SQLException e) {
            // SQL and parse errors are printed and swallowed, so the group is not cached and
            // getDynamicGroup returns null for it.
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Helper method that creates the sets for a given dynamic group
     * 
     * @param groupDefinitions
     * @param dynamicGroupInfo
     */
    private void buildSets(ArrayList<GroupDefinitionData> groupDefinitions,
            DynamicGroupInfo dynamicGroupInfo) {
        for (GroupDefinitionData groupDefinition : groupDefinitions) {
            // Each definition row is passed as set, profile, item and value range. The sets these
            // build are the filters every user lookup below receives.
            dynamicGroupInfo.addItem(groupDefinition.getSetID(), groupDefinition.getProfileID(),
                    groupDefinition.getItemID(), groupDefinition.getValue(),
                    groupDefinition.getEndValue());
        }
    }

    /**
     * Clears the current groups cache
     */
    public void clearGroups() {
        // Only the built groups are dropped; expiredGroups keeps its entries.
        groups.clear();
    }

    /**
     * Get a DynamicGroupInfo based on the given GroupID
     * 
     * @param groupId
     * @param userDetailedInfo
     * @param onlyOneUser
     */
    public DynamicGroupInfo getDynamicGroup(Short groupId, UserDetailedInfo userDetailedInfo,
            boolean onlyOneUser) {
        // The cache is keyed by group id alone. A group built in one-user mode holds only that
        // user's key, so it is built for each call and not kept.
        if (onlyOneUser || !groups.containsKey(groupId)) {
            buildDynamicGroup(groupId, userDetailedInfo, onlyOneUser);
        }
        // Null when the group was not found, was expired, had no definitions, or failed with an
        // SQL or parse error. None of those are cached, so the next call queries again.
        return onlyOneUser ? groups.remove(groupId) : groups.get(groupId);
    }
}
