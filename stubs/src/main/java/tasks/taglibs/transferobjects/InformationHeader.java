package tasks.taglibs.transferobjects;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Framework stand-in: a page's header lines (label key, text), answered as XML. */
public class InformationHeader {

	private final Map<String, String> information = new LinkedHashMap<String, String>();

	public void addInformation(String key, String value) {
		information.put(key, value);
	}

	/** {@code <InformationHeader><information key="KEY">TEXT</information>...</InformationHeader>} */
	public Element toXML(Document document) {
		Element header = document.createElement("InformationHeader");
		for (Map.Entry<String, String> line : information.entrySet()) {
			Element element = document.createElement("information");
			element.setAttribute("key", line.getKey());
			element.setTextContent(line.getValue());
			header.appendChild(element);
		}
		return header;
	}
}
