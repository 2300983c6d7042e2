package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for IdentificationCard complex type: a person's identification document.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentificationCard", propOrder = {
    "expirationDate",
    "issuer",
    "number",
    "typeCode"
})
public class IdentificationCard {

    @XmlElementRef(name = "ExpirationDate", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<XMLGregorianCalendar> expirationDate;
    @XmlElementRef(name = "Issuer", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> issuer;
    @XmlElement(name = "Number", required = true)
    protected String number;
    @XmlElementRef(name = "TypeCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> typeCode;

    /**
     * Sets the value of the expirationDate property.
     * 
     */
    public void setExpirationDate(JAXBElement<XMLGregorianCalendar> value) {
        this.expirationDate = value;
    }

    /**
     * Sets the value of the issuer property.
     * 
     */
    public void setIssuer(JAXBElement<String> value) {
        this.issuer = value;
    }

    /**
     * Gets the value of the number property.
     * 
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     * 
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the typeCode property.
     * 
     */
    public JAXBElement<String> getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     * 
     */
    public void setTypeCode(JAXBElement<String> value) {
        this.typeCode = value;
    }

}
