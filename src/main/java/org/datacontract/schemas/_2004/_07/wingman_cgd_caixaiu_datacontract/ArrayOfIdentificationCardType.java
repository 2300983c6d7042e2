package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIdentificationCardType complex type: a list of IdentificationCardType elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIdentificationCardType", propOrder = {
    "identificationCardType"
})
public class ArrayOfIdentificationCardType {

    @XmlElement(name = "IdentificationCardType", nillable = true)
    protected List<IdentificationCardType> identificationCardType;

    /**
     * Gets the value of the identificationCardType property: the live list, so adding to it adds to the array.
     * 
     */
    public List<IdentificationCardType> getIdentificationCardType() {
        if (identificationCardType == null) {
            identificationCardType = new ArrayList<IdentificationCardType>();
        }
        return this.identificationCardType;
    }

}
