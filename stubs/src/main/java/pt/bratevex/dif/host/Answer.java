package pt.bratevex.dif.host;

import java.util.List;

/** Framework host stand-in: what a dispatch answers, before it is written to HTTP. */
public class Answer {

	public enum Kind {
		REDIRECT, VIEW, JSON, XML, PAGE
	}

	public final Kind kind;

	public final int status;

	/** The redirect URL, the view's JSP, or the JSON or XML text. */
	public final String content;

	/** The stage object that the view reads. */
	public final Object stage;

	public final List<HostMessage> messages;

	public Answer(Kind kind, int status, String content, Object stage, List<HostMessage> messages) {
		this.kind = kind;
		this.status = status;
		this.content = content;
		this.stage = stage;
		this.messages = messages;
	}
}
