package pt.bratevex.siges.users.preferences;

/** A failure reading a user's preferences. */
public class NetpaUserPreferencesException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetpaUserPreferencesException(String message, Throwable cause) {
		super(message, cause);
	}
}
