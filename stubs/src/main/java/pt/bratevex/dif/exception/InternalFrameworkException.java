package pt.bratevex.dif.exception;

/** Framework stand-in: a failure inside the framework. */
public class InternalFrameworkException extends Exception {

	private static final long serialVersionUID = 1L;

	public InternalFrameworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
