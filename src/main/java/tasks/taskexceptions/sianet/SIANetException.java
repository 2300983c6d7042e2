package tasks.taskexceptions.sianet;

import controller.exceptions.TaskException;
import tasks.DIFRequest;

/** An enrolment step failed (e.g. reading the database). */
public class SIANetException extends TaskException {

	private static final long serialVersionUID = 1L;

	public SIANetException(String message, Throwable cause, DIFRequest request) {
		super(message, cause);
	}
}
