package tasks.message;

import tasks.DIFTrace;
import tasks.output.TaskOutputHandler;

/** Framework stand-in: what an alert sees: its request, its trace and its output handler. */
public class AlertTaskContext {

	private final AlertRequest request;

	private final DIFTrace trace = new DIFTrace();

	private final TaskOutputHandler outputHandler = new TaskOutputHandler();

	public AlertTaskContext(AlertRequest request) {
		this.request = request;
	}

	public AlertRequest getDIFRequest() {
		return request;
	}

	public DIFTrace getDIFTrace() {
		return trace;
	}

	public TaskOutputHandler getOutputHandler() {
		return outputHandler;
	}
}
