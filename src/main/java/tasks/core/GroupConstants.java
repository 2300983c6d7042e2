package tasks.core;

/** The ids of the framework's own user groups. */
public class GroupConstants {

	/** Every registered user. */
	public static final Short DIFUSER_IDENTIFIER = 1;

	/** Users whose self-registration is not complete. */
	public static final Short USER_REGISTO_INCOMPLETO_IDENTIFIER = 2;
}
