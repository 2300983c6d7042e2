package tasks.taglibs.transferobjects.datatable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Framework stand-in: a paged table (headers, rows of columns, row attributes, separators between
 * rows, notes), answered as XML.
 */
public class Datatable {

	private int totalPages;

	private final List<String[]> headers = new ArrayList<String[]>();

	private final List<Row> rows = new ArrayList<Row>();

	private final Map<String, String> notes = new LinkedHashMap<String, String>();

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	/** A column header: its id, the number of its label message, and whether it sorts. */
	public void addHeader(String id, Integer message, boolean sortable) {
		headers.add(new String[] { id, String.valueOf(message), String.valueOf(sortable) });
	}

	/** A column header: its id, the key of its label message, and whether it sorts. */
	public void addHeader(String id, String message, boolean sortable) {
		headers.add(new String[] { id, message, String.valueOf(sortable) });
	}

	/** Starts a row; the columns and attributes that follow go into it. */
	public void startRow(String id) {
		rows.add(new Row(id));
	}

	/** A column of the current row: whether it is a link (to what the row's attributes name), its value and the id of its note (or null). */
	public void addColumn(String id, boolean link, String value, String note) {
		rows.get(rows.size() - 1).columns.add(new String[] { id, String.valueOf(link), value, note });
	}

	/** A heading between rows (e.g. a group's title). */
	public void addSeparator2(String id, String text) {
		rows.add(new Row(id, "separator", text));
	}

	/** A separator line between rows, of a CSS class, at a position, with a text. */
	public void addBottomSeparator(String cssClass, String position, String text) {
		Row separator = new Row(cssClass, "bottomSeparator", text);
		separator.attributes.put("position", position);
		rows.add(separator);
	}

	/** The text of a note that columns refer to by its id. */
	public void addNote(String id, String text) {
		notes.put(id, text);
	}

	public void addAttributeToRow(String name, String value) {
		rows.get(rows.size() - 1).attributes.put(name, value);
	}

	/**
	 * {@code <Datatable totalPages="N"><header id message sortable/>...<row id><column id link [note]>VALUE</column>...
	 * <attribute name>VALUE</attribute>...</row>, <separator id>TEXT</separator>, <bottomSeparator id position>TEXT</bottomSeparator>
	 * in their order ...<note id>TEXT</note>...</Datatable>}
	 */
	public Element toXML(Document document) {
		Element table = document.createElement("Datatable");
		table.setAttribute("totalPages", String.valueOf(totalPages));
		for (String[] header : headers) {
			Element element = append(table, "header", null);
			element.setAttribute("id", header[0]);
			element.setAttribute("message", header[1]);
			element.setAttribute("sortable", header[2]);
		}
		for (Row row : rows) {
			Element rowElement = append(table, row.kind, row.text);
			rowElement.setAttribute("id", row.id);
			for (String[] column : row.columns) {
				Element element = append(rowElement, "column", column[2]);
				element.setAttribute("id", column[0]);
				element.setAttribute("link", column[1]);
				if (column[3] != null)
					element.setAttribute("note", column[3]);
			}
			for (Map.Entry<String, String> attribute : row.attributes.entrySet())
				if (row.kind.equals("row"))
					append(rowElement, "attribute", attribute.getValue()).setAttribute("name", attribute.getKey());
				else
					rowElement.setAttribute(attribute.getKey(), attribute.getValue());
		}
		for (Map.Entry<String, String> note : notes.entrySet())
			append(table, "note", note.getValue()).setAttribute("id", note.getKey());
		return table;
	}

	private static Element append(Element parent, String name, String text) {
		Element element = parent.getOwnerDocument().createElement(name);
		element.setTextContent(text);
		parent.appendChild(element);
		return element;
	}

	private static class Row {

		final String id;

		/** row, separator or bottomSeparator; a separator has a text (maybe "") and no columns. */
		final String kind;

		final String text;

		final List<String[]> columns = new ArrayList<String[]>();

		final Map<String, String> attributes = new LinkedHashMap<String, String>();

		Row(String id) {
			this(id, "row", null);
		}

		Row(String id, String kind, String text) {
			this.id = id;
			this.kind = kind;
			this.text = text;
		}
	}
}
