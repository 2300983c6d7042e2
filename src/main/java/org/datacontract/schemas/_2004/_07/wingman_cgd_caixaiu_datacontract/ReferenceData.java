package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReferenceData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceData", propOrder = {
    "code",
    "description",
    "longDescription"
})
@XmlSeeAlso({
    // Listing the subclasses makes them known to a context built from ReferenceData alone, so an
    // xsi:type naming one of them is read as that subclass.
    MemberCategory.class,
    Country.class,
    Nationality.class,
    Course.class,
    IdentificationCardType.class,
    Degree.class,
    MaritalStatus.class,
    ProfessionalSituation.class,
    School.class
})
public class ReferenceData {

    // Each field is a reference resolved through the ReferenceData-scoped declarations in
    // ObjectFactory. A null field leaves the element out, while a JAXBElement holding null writes
    // it as nil. propOrder fixes the written order as Code, Description, LongDescription.
    @XmlElementRef(name = "Code", namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", type = JAXBElement.class)
    protected JAXBElement<String> code;
    @XmlElementRef(name = "Description", namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", type = JAXBElement.class)
    protected JAXBElement<String> description;
    @XmlElementRef(name = "LongDescription", namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", type = JAXBElement.class)
    protected JAXBElement<String> longDescription;

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCode() {
        // Returns the stored wrapper itself. Call getValue() for the text, which may be null even
        // when the wrapper is not.
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCode(JAXBElement<String> value) {
        // Passing null removes the element from the output; to send an explicit nil, pass a
        // wrapper from ObjectFactory built with a null value instead.
        this.code = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDescription(JAXBElement<String> value) {
        this.description = value;
    }

    /**
     * Gets the value of the longDescription property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLongDescription() {
        return longDescription;
    }

    /**
     * Sets the value of the longDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLongDescription(JAXBElement<String> value) {
        this.longDescription = value;
    }

}
