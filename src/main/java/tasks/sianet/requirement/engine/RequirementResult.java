package tasks.sianet.requirement.engine;

/**
 * A requirement's outcome for a registration: whether it is met, where the student meets it (url, in
 * which kind of window), the message keys, whether a requirement it depends on failed, whether it is
 * an outside site and whether that site answered.
 */
public class RequirementResult {

	private final boolean valid;

	private String url;

	private String message;

	private Engine.WindowType windowType;

	private String name;

	private boolean dependencyFailed;

	private boolean external;

	private boolean urlAvailable;

	private String additionalMessage;

	public RequirementResult(boolean valid) {
		this.valid = valid;
	}

	public RequirementResult(boolean valid, String url, String message, Engine.WindowType windowType, String name, boolean dependencyFailed,
			boolean external, boolean urlAvailable, String additionalMessage) {
		this.valid = valid;
		this.url = url;
		this.message = message;
		this.windowType = windowType;
		this.name = name;
		this.dependencyFailed = dependencyFailed;
		this.external = external;
		this.urlAvailable = urlAvailable;
		this.additionalMessage = additionalMessage;
	}

	public boolean isValid() {
		return valid;
	}

	public String getUrl() {
		return url;
	}

	public String getMessage() {
		return message;
	}

	public Engine.WindowType getWindowType() {
		return windowType;
	}

	public String getName() {
		return name;
	}

	public boolean isDependencyFailed() {
		return dependencyFailed;
	}

	public boolean isExternal() {
		return external;
	}

	public boolean isUrlAvailable() {
		return urlAvailable;
	}

	public String getAdditionalMessage() {
		return additionalMessage;
	}
}
