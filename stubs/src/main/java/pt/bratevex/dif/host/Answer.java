package pt.bratevex.dif.host;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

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

	/** The document as indented XML text, status 200. */
	static Answer xml(Document document, Object stage) throws TransformerException {
		StringWriter xml = new StringWriter();
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(xml));
		return new Answer(Kind.XML, 200, xml.toString(), stage, new ArrayList<HostMessage>());
	}
}
