package tasks.taglibs.transferobjects.timetable;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import viewhelper.timetable.CSHTimeTableConfig;

/**
 * Framework stand-in: builds a timetable grid as XML: columns and rows from the config, the placed
 * cells, and the links that cells' details name (${attribute} placeholders filled per cell).
 *
 * @param <T> the type of the config's entries (weekdays, start hours)
 */
public class TimeTableBuilder<T> {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]*)\\}");

	private final Document document;

	private final CSHTimeTableConfig config;

	private final String rootName;

	private final Map<String, String> links = new HashMap<String, String>();

	private final List<Cell> cells = new ArrayList<Cell>();

	private boolean showPrev;

	private boolean showNext;

	public TimeTableBuilder(Document document, CSHTimeTableConfig config, String rootName) {
		this.document = document;
		this.config = config;
		this.rootName = rootName;
	}

	/** A link template, e.g. "DIFTasks?...&cd_aluno=${cdAluno}". */
	public void addLink(String name, String template) {
		links.put(name, template);
	}

	public void setShowPrev(boolean showPrev) {
		this.showPrev = showPrev;
	}

	public void setShowNext(boolean showNext) {
		this.showNext = showNext;
	}

	public TimeTableCellInterface createCell() {
		return new Cell();
	}

	public void placeCell(TimeTableCellInterface cell) {
		cells.add((Cell) cell);
	}

	/**
	 * {@code <ROOT showPrev showNext><column id [date]>NAME</column>...<row id="HH:MI"/>...
	 * <cell column row merge color><text/><detailsText/><toolTip/><attribute name>VALUE</attribute>...
	 * <detail key [link]>VALUE</detail>...</cell>...</ROOT>}; cells as they are when this is called.
	 */
	public Element generateXML() {
		Element root = document.createElement(rootName);
		root.setAttribute("showPrev", String.valueOf(showPrev));
		root.setAttribute("showNext", String.valueOf(showNext));
		for (Map.Entry<String, String> column : config.getColumns().entrySet()) {
			Element element = append(root, "column", column.getValue());
			element.setAttribute("id", column.getKey());
			String date = config.getColumnDate(column.getKey());
			if (date != null)
				element.setAttribute("date", date);
		}
		for (String row : config.getRows())
			append(root, "row", null).setAttribute("id", row);
		for (Cell cell : cells) {
			Element element = append(root, "cell", null);
			element.setAttribute("column", cell.column);
			element.setAttribute("row", cell.row);
			element.setAttribute("merge", String.valueOf(cell.mergeValue));
			element.setAttribute("color", cell.color);
			append(element, "text", cell.cellText);
			append(element, "detailsText", cell.cellDetailsText);
			append(element, "toolTip", cell.toolTip);
			for (Map.Entry<String, String> attribute : cell.attributes.entrySet())
				append(element, "attribute", attribute.getValue()).setAttribute("name", attribute.getKey());
			for (String[] detail : cell.details) {
				Element detailElement = append(element, "detail", detail[1]);
				detailElement.setAttribute("key", detail[0]);
				if (detail[2] != null && links.containsKey(detail[2]))
					detailElement.setAttribute("link", fill(links.get(detail[2]), cell.attributes));
			}
		}
		return root;
	}

	private static String fill(String template, Map<String, String> attributes) {
		Matcher matcher = PLACEHOLDER.matcher(template);
		StringBuffer url = new StringBuffer();
		while (matcher.find()) {
			String value = attributes.get(matcher.group(1));
			matcher.appendReplacement(url, Matcher.quoteReplacement(value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8)));
		}
		return matcher.appendTail(url).toString();
	}

	private Element append(Element parent, String name, String text) {
		Element element = document.createElement(name);
		element.setTextContent(text);
		parent.appendChild(element);
		return element;
	}

	private static class Cell implements TimeTableCellInterface {

		private final Map<String, String> attributes = new LinkedHashMap<String, String>();

		/** key, value, link name */
		private final List<String[]> details = new ArrayList<String[]>();

		private String cellText;

		private String cellDetailsText;

		private String toolTip;

		private String column;

		private String row;

		private String color;

		private int mergeValue;

		public void addAttribute(String name, String value) {
			attributes.put(name, value);
		}

		public void addNewDetail(String key, String value) {
			addNewDetail(key, value, null);
		}

		public void addNewDetail(String key, String value, String linkName) {
			details.add(new String[] { key, value, linkName });
		}

		public void addNewDetailLink(String key, String linkName) {
			addNewDetail(key, null, linkName);
		}

		public String getCellText() {
			return cellText;
		}

		public void setCellText(String text) {
			cellText = text;
		}

		public String getCellDetailsText() {
			return cellDetailsText;
		}

		public void setCellDetailsText(String text) {
			cellDetailsText = text;
		}

		public String getToolTip() {
			return toolTip;
		}

		public void setToolTip(String toolTip) {
			this.toolTip = toolTip;
		}

		public void setColumn(String column) {
			this.column = column;
		}

		public void setRow(String row) {
			this.row = row;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setMergeValue(int mergeValue) {
			this.mergeValue = mergeValue;
		}
	}
}
