package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Client complex type: a member of the CGD client group: the IES, the member category and number, and the group.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Client", propOrder = {
    "group",
    "ies",
    "memberCategoryCode",
    "memberNumber"
})
public class Client {

    @XmlElementRef(name = "Group", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> group;
    @XmlElement(name = "IES", required = true)
    protected String ies;
    @XmlElement(name = "MemberCategoryCode", required = true)
    protected String memberCategoryCode;
    @XmlElement(name = "MemberNumber", required = true)
    protected String memberNumber;

    /**
     * Sets the value of the group property.
     * 
     */
    public void setGroup(JAXBElement<String> value) {
        this.group = value;
    }

    /**
     * Gets the value of the ies property.
     * 
     */
    public String getIES() {
        return ies;
    }

    /**
     * Sets the value of the ies property.
     * 
     */
    public void setIES(String value) {
        this.ies = value;
    }

    /**
     * Gets the value of the memberCategoryCode property.
     * 
     */
    public String getMemberCategoryCode() {
        return memberCategoryCode;
    }

    /**
     * Sets the value of the memberCategoryCode property.
     * 
     */
    public void setMemberCategoryCode(String value) {
        this.memberCategoryCode = value;
    }

    /**
     * Gets the value of the memberNumber property.
     * 
     */
    public String getMemberNumber() {
        return memberNumber;
    }

    /**
     * Sets the value of the memberNumber property.
     * 
     */
    public void setMemberNumber(String value) {
        this.memberNumber = value;
    }

}
