package pt.bratevex.dif.presentation.views.jsp.taglibs;

import org.apache.commons.lang.StringEscapeUtils;

/** Framework stand-in: markup helpers of the tag library. */
public class TagLibUtils {

	/** An HTML link; target and cssClass may be null, and so may onClick. */
	public static String getLink(String href, String target, String text, String title, String cssClass, String onClick) {
		StringBuilder link = new StringBuilder("<a href=\"").append(StringEscapeUtils.escapeHtml(href)).append('"');
		if (target != null)
			link.append(" target=\"").append(StringEscapeUtils.escapeHtml(target)).append('"');
		if (title != null)
			link.append(" title=\"").append(StringEscapeUtils.escapeHtml(title)).append('"');
		if (cssClass != null)
			link.append(" class=\"").append(StringEscapeUtils.escapeHtml(cssClass)).append('"');
		if (onClick != null)
			link.append(" onclick=\"").append(StringEscapeUtils.escapeHtml(onClick)).append('"');
		return link.append('>').append(StringEscapeUtils.escapeHtml(text)).append("</a>").toString();
	}
}
