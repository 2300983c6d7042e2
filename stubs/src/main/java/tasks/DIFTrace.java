package tasks;

/** Framework stand-in: a task's trace, written to the standard error. */
public class DIFTrace {

	public void doTrace(String message, int level) {
		System.err.println("DIFTrace[" + level + "]: " + message);
	}

	public void doTrace(String message) {
		System.err.println("DIFTrace: " + message);
	}
}
