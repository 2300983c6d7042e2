/*
 * Registers one option with its enclosing select tag when the tag starts. doStartTag first checks
 * that the parent is a SelectHtmlObjectTag and that both desc and value were set, and only then
 * passes value, desc, class name and selected flag to the parent's addOption. Because doEndTag
 * resets every field, a reused tag instance carries no attribute values into its next use.
 */
package viewhelper;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class OptionHtmlObjectTag extends BaseHtmlObjectTag {
    
    private static final long serialVersionUID = 1L;
    protected String className = null;
    protected String desc = null;
    protected String descAttr = null;
    /**
     * Stays false unless the page sets it, so an option is unselected by default.
     */
    protected boolean selected = false;
    protected String value = null;
    protected String valueAttr = null;

    public OptionHtmlObjectTag() {
        super();
        // Starts the instance from the same cleared state that doEndTag restores, including the
        // base class state.
        reset();
    }

    public int doAfterBody() throws JspException {
        return super.doAfterBody();
    }

    public int doEndTag() throws JspException {
        // Clears the attributes before delegating, so that a pooled instance does not pass an
        // earlier option's desc or value to a later select.
        this.reset();
        return super.doEndTag();
    }

    public void doInitBody() throws JspException {
        super.doInitBody();
    }

    public int doStartTag() throws JspException {
        init();
        // Runs before the cast below, so the cast only sees a SelectHtmlObjectTag parent and never
        // fails with ClassCastException.
        validateTag();
        
        SelectHtmlObjectTag select = (SelectHtmlObjectTag) getParent();
        // Each start tag adds one entry, so the parent receives options in the order they appear
        // in the page.
        select.addOption(getValue(), getDesc(), getClassName(), getSelected());

        return super.doStartTag();
    }

    public String getClassName() {
        return className;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescAttr() {
        throw new RuntimeException("Metodo n\ufffdo implementado");
    }

    public boolean getSelected() {
        return selected;
    }

    public String getValue() {
        return value;
    }

    public String getValueAttr() {
        throw new RuntimeException("Metodo n\ufffdo implementado");
    }

    protected void init() {
    }

    protected void reset() {
        value = null;
        desc = null;
        className = null;
        valueAttr = null;
        descAttr = null;
        selected = false;
        super.reset();
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescAttr(String descAttr) {
        throw new RuntimeException("Metodo n\ufffdo implementado");
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueAttr(String valueAttr) {
        throw new RuntimeException("Metodo n\ufffdo implementado");
    }

    public void validateTag() throws JspException {
        Tag select = getParent();
        // A missing parent and a parent of any other type raise the same exception.
        if (select == null || !(select instanceof SelectHtmlObjectTag))
            throw new JspException("'Option' tem de ser especificado dentro do 'Select'");
        if (getDesc() == null || getValue() == null)
            throw new JspException("Tem de indicar os attributos Desc e Value");
        else
            return;
    }

    
}
