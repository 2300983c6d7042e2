package tasks.taskexceptions.sigesadmin.autoregisto;

import tasks.DIFRequest;

/** A failure of self-registration on a request. */
public class AutoRegistoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AutoRegistoException(String message, Throwable cause, DIFRequest request) {
		super(message, cause);
	}
}
