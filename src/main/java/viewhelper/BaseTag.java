package viewhelper;

import javax.servlet.jsp.tagext.BodyTagSupport;

import tasks.TaskContext;

/** Base of the viewhelper JSP tags: the page's DIF context, and reset() that clears a tag's attributes. */
public class BaseTag extends BodyTagSupport {

	private static final long serialVersionUID = 1L;

	/** The DIF context of the request this page renders, which the host hands over as request attribute difContext. */
	protected TaskContext getDIFContext() {
		return (TaskContext) pageContext.getRequest().getAttribute("difContext");
	}

	/** Clears the tag's attributes; a subclass clears its own and calls this. */
	protected void reset() {
	}
}
