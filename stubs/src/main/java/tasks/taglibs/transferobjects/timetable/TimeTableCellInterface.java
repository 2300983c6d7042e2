package tasks.taglibs.transferobjects.timetable;

/** Framework stand-in: a cell of a timetable grid, made by TimeTableBuilder.createCell(). */
public interface TimeTableCellInterface {

	/** An attribute of the cell; the builder's link templates take ${name} from these. */
	void addAttribute(String name, String value);

	void addNewDetail(String key, String value);

	/** A detail whose value links to the builder's link linkName. */
	void addNewDetail(String key, String value, String linkName);

	/** A detail that is only a link to the builder's link linkName. */
	void addNewDetailLink(String key, String linkName);

	String getCellText();

	void setCellText(String text);

	String getCellDetailsText();

	void setCellDetailsText(String text);

	String getToolTip();

	void setToolTip(String toolTip);

	/** The grid column: a weekday, 1 (Sunday) to 7 (Saturday). */
	void setColumn(String column);

	/** The grid row: a start hour, "HH:MI". */
	void setRow(String row);

	void setColor(String color);

	/** How many grid rows the cell spans. */
	void setMergeValue(int mergeValue);
}
