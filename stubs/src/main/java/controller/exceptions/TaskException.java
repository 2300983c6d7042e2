package controller.exceptions;

/** Framework stand-in: a task's validation failure. */
public class TaskException extends Exception {

	private static final long serialVersionUID = 1L;

	public TaskException(String message) {
		super(message);
	}
}
