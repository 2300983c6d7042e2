package controller.exceptions;

/** Framework stand-in: a task's validation failure (unchecked: tasks throw it without a throws clause). */
public class TaskException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TaskException(String message) {
		super(message);
	}

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
