package pt.bratevex.dif.exception.security;

/** Framework stand-in: a failure of the identity store. */
public class IdentityManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public IdentityManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
