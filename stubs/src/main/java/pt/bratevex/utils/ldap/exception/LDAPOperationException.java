package pt.bratevex.utils.ldap.exception;

/** Utility library stand-in: the checked failure of an operation (the requirement engine raises it too). */
public class LDAPOperationException extends Exception {

	private static final long serialVersionUID = 1L;

	public LDAPOperationException(String message) {
		super(message);
	}

	public LDAPOperationException(Throwable cause) {
		super(cause);
	}
}
