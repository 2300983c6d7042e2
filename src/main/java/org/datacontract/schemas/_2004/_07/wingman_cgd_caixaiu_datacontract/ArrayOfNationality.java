package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfNationality complex type: a list of Nationality elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfNationality", propOrder = {
    "nationality"
})
public class ArrayOfNationality {

    @XmlElement(name = "Nationality", nillable = true)
    protected List<Nationality> nationality;

    /**
     * Gets the value of the nationality property: the live list, so adding to it adds to the array.
     * 
     */
    public List<Nationality> getNationality() {
        if (nationality == null) {
            nationality = new ArrayList<Nationality>();
        }
        return this.nationality;
    }

}
