package tasks.contexts;

/** Where a context entry sends the user: application, service and stage, as written in task URLs. */
public class ContextRedirect {

	private final String application;

	private final String service;

	private final String stage;

	public ContextRedirect(String application, String service, String stage) {
		this.application = application;
		this.service = service;
		this.stage = stage;
	}

	public String getApplication() {
		return application;
	}

	public String getService() {
		return service;
	}

	public String getStage() {
		return stage;
	}
}
