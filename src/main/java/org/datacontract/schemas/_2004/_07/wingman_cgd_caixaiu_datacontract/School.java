package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for School complex type: reference data plus the school's partner code and courses.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "School", propOrder = {
    "courses",
    "partnerCode"
})
public class School extends ReferenceData {

    // Both resolve through the School-scoped declarations in ObjectFactory.
    @XmlElementRef(name = "Courses", namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfCourse> courses;
    @XmlElementRef(name = "PartnerCode", namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", type = JAXBElement.class, required = false)
    protected JAXBElement<String> partnerCode;

    /**
     * Gets the value of the partnerCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPartnerCode() {
        return partnerCode;
    }

    /**
     * Sets the value of the partnerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPartnerCode(JAXBElement<String> value) {
        this.partnerCode = value;
    }

}
