package tasks;

import controller.exceptions.TaskException;

/** Framework stand-in: a task, run by /DIFTasks as init(), validator(), run(). */
public abstract class DIFBusinessLogic {

	private TaskContext context;

	public TaskContext getContext() {
		return context;
	}

	public void setContext(TaskContext context) {
		this.context = context;
	}

	public abstract boolean init();

	/** Checks the request before run(); by default nothing. */
	public void validator() throws TaskException {
	}

	public abstract boolean run();
}
