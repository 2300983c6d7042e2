/*
 * Holds the numbered group ids as boxed Short constants in a nested class, starting at 3, after
 * the ids 1 and 2 in GroupConstants.
 */
package tasks;

/** The ids of the main user groups. */
public class SigesNetGroupConstants {

	public static class GroupsIds {
		public static final Short ALUNOS_GROUPID = 3;
		public static final Short ALUMNI_GROUPID = 4;
		public static final Short CANDIDATOS_GROUPID = 5;
		public static final Short FUNCIONARIOS_GROUPID = 6;
		public static final Short DOCENTES_GROUPID = 7;
		public static final Short ALUNOS_LECCIONAMENTO_GROUPID = 8;
	}
}
