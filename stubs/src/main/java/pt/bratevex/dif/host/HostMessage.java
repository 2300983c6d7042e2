package pt.bratevex.dif.host;

/** Framework host stand-in: a result message shown to the user. */
public class HostMessage {

	private final String type;

	private final String title;

	private final String text;

	public HostMessage(String type, String title, String text) {
		this.type = type;
		this.title = title;
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return type + ": " + title + " - " + text;
	}
}
