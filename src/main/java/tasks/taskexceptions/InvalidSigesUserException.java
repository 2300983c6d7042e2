package tasks.taskexceptions;

import controller.exceptions.TaskException;
import tasks.DIFRequest;

/** A task's user lacks the code the task needs (student, teacher). */
public class InvalidSigesUserException extends TaskException {

	private static final long serialVersionUID = 1L;

	public InvalidSigesUserException(String message, Throwable cause, DIFRequest request) {
		super(message, cause);
	}
}
