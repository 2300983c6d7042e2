package pt.bratevex.siges;

/** A failure of the SIGES model. */
public class SIGESException extends Exception {

	private static final long serialVersionUID = 1L;

	public SIGESException(String message, Throwable cause) {
		super(message, cause);
	}
}
