package tasks.taglibs.transferobjects;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Framework stand-in: the options of a select box (value, label), answered as XML. */
public class SelectInputValues {

	private final Map<String, String> options = new LinkedHashMap<String, String>();

	public void add(String value, String label) {
		options.put(value, label);
	}

	/** {@code <SelectInputValues><option value="VALUE">LABEL</option>...</SelectInputValues>} */
	public Element toXML(Document document) {
		Element select = document.createElement("SelectInputValues");
		for (Map.Entry<String, String> option : options.entrySet()) {
			Element element = document.createElement("option");
			element.setAttribute("value", option.getKey());
			element.setTextContent(option.getValue());
			select.appendChild(element);
		}
		return select;
	}
}
