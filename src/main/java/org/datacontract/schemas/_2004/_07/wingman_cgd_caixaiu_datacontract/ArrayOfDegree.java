package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfDegree complex type: a list of Degree elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDegree", propOrder = {
    "degree"
})
public class ArrayOfDegree {

    @XmlElement(name = "Degree", nillable = true)
    protected List<Degree> degree;

    /**
     * Gets the value of the degree property: the live list, so adding to it adds to the array.
     * 
     */
    public List<Degree> getDegree() {
        if (degree == null) {
            degree = new ArrayList<Degree>();
        }
        return this.degree;
    }

}
