package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.common.IBeanAttributes;

/** Framework stand-in: a column showing one label when an attribute has the checked value, another otherwise. */
public class Checked2 extends AbstractCalcField {

	private final String attribute;

	private final String checkedValue;

	private final String checkedLabel;

	private final String uncheckedLabel;

	public Checked2(String attribute, String checkedValue, String checkedLabel, String uncheckedLabel) {
		this.attribute = attribute;
		this.checkedValue = checkedValue;
		this.checkedLabel = checkedLabel;
		this.uncheckedLabel = uncheckedLabel;
	}

	@Override
	public String getValue(Object record) {
		Object value = IBeanAttributes.read(record, attribute);
		return value != null && checkedValue.equals(value.toString()) ? checkedLabel : uncheckedLabel;
	}

	@Override
	public String getOrderByField() {
		return attribute;
	}
}
