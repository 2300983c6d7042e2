package viewhelper;

/** The viewhelper page's outer tag: the tags that need it (RequestTag) sit inside it. */
public class DocumentTag extends BaseTag {

	private static final long serialVersionUID = 1L;

	public int doStartTag() {
		return EVAL_BODY_INCLUDE;
	}
}
