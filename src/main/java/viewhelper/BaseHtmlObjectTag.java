package viewhelper;

/** Base of the viewhelper tags that draw an HTML form object. */
public class BaseHtmlObjectTag extends BaseTag {

	private static final long serialVersionUID = 1L;
}
