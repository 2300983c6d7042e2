package tasks.taskexceptions.cshnet;

import controller.exceptions.TaskException;
import tasks.DIFRequest;

/** The class-group timetable was asked for without its class group. */
public class InvalidTurmaUnicaException extends TaskException {

	private static final long serialVersionUID = 1L;

	public InvalidTurmaUnicaException(String message, Throwable cause, DIFRequest request) {
		super(message, cause);
	}
}
