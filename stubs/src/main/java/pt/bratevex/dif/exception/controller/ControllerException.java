package pt.bratevex.dif.exception.controller;

/** Framework stand-in: a failure of the dispatcher. */
public class ControllerException extends Exception {

	private static final long serialVersionUID = 1L;

	public ControllerException(String message, Throwable cause) {
		super(message, cause);
	}
}
