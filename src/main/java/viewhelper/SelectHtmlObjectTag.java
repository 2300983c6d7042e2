/*
 * Collects option markup as addOption is called, escaping value, class name and text as HTML, and
 * writes it inside a bare select when the tag ends; a null class name leaves out the class
 * attribute.
 */
package viewhelper;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringEscapeUtils;

/** Draws an HTML select with the options that its OptionHtmlObjectTag children add. */
public class SelectHtmlObjectTag extends BaseHtmlObjectTag {

	private static final long serialVersionUID = 1L;

	private final StringBuilder options = new StringBuilder();

	public void addOption(String value, String desc, String className, boolean selected) {
		options.append("<option value=\"").append(StringEscapeUtils.escapeHtml(value)).append('"');
		if (className != null)
			options.append(" class=\"").append(StringEscapeUtils.escapeHtml(className)).append('"');
		if (selected)
			options.append(" selected=\"selected\"");
		options.append('>').append(StringEscapeUtils.escapeHtml(desc)).append("</option>");
	}

	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().write("<select>" + options + "</select>");
		} catch (IOException e) {
			throw new JspException(e);
		}
		// Cleared so a reused tag instance starts its next select with no options.
		options.setLength(0);
		return super.doEndTag();
	}
}
