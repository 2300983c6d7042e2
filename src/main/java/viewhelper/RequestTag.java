/*
 * Copies one value from the current request into a page attribute whose name comes from the name
 * attribute, and skips the tag body. Six parameter names, compared without case, pick fixed
 * request properties. Any other name is read as a string attribute of the request.
 */
package viewhelper;

import javax.servlet.jsp.JspException;

public class RequestTag extends BaseTag {
    
    private static final long serialVersionUID = 1L;
    private String name = null;
    private String parameter = null;

    public RequestTag() {
        super();
        reset();
    }

    public int doEndTag() throws JspException {
        // Clears name and parameter so that a reused instance starts with no values.
        reset();
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
        // Ensures parameter is non-null before the equalsIgnoreCase calls below, which would
        // otherwise throw NullPointerException.
        validateTag();

        String value = null;
        // Matching ignores case, so "provider" and "PROVIDER" both take this branch.
        if (parameter.equalsIgnoreCase("Provider"))
            value = getDIFContext().getDIFRequest().getProvider().toString();
        else if (parameter.equalsIgnoreCase("Application"))
            value = getDIFContext().getDIFRequest().getApplication().toString();
        else if (parameter.equalsIgnoreCase("Media"))
            value = getDIFContext().getDIFRequest().getMedia().toString();
        else if (parameter.equalsIgnoreCase("Service"))
            value = getDIFContext().getDIFRequest().getService().toString();
        else if (parameter.equalsIgnoreCase("Stage"))
            value = getDIFContext().getDIFRequest().getStage().toString();
        else if (parameter.equalsIgnoreCase("Language"))
            value = getDIFContext().getDIFRequest().getLanguage();
        else {
            // A name such as "userId" matches no fixed property and is looked up as a request
            // string attribute.
            value = getDIFContext().getDIFRequest().getStringAttribute(getParameter());
        }
        // A null result is stored as an empty string, so pages always find a String here.
        pageContext.setAttribute(getName(), value == null ? "" : value);
        return SKIP_BODY;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    protected void init() {}

    protected void reset() {
        parameter = null;
        name = null;
        super.reset();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void validateTag() throws JspException {
        if (parameter == null)
            throw new JspException("O atributo \"parameter\" \ufffd de preenchimento obrigatorio");
        
        // The search checks every ancestor, so the DocumentTag does not have to be the direct
        // parent.
        if (VarTag.findAncestorWithClass(this, DocumentTag.class) == null)
            throw new JspException("A tag 'request' tem de ser definida dentro da tag 'document'");
        else
            return;
    }

    
}
