package pt.bratevex.utils.ldap.exception;

/** Utility library stand-in: the checked error of a directory (LDAP) operation. */
public class LDAPOperationException extends Exception {

	private static final long serialVersionUID = 1L;
}
