package viewhelper;

/** The viewhelper var tag; RequestTag uses only the ancestor lookup that it inherits. */
public class VarTag extends BaseTag {

	private static final long serialVersionUID = 1L;
}
