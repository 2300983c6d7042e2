package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfMaritalStatus complex type: a list of MaritalStatus elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMaritalStatus", propOrder = {
    "maritalStatus"
})
public class ArrayOfMaritalStatus {

    @XmlElement(name = "MaritalStatus", nillable = true)
    protected List<MaritalStatus> maritalStatus;

    /**
     * Gets the value of the maritalStatus property: the live list, so adding to it adds to the array.
     * 
     */
    public List<MaritalStatus> getMaritalStatus() {
        if (maritalStatus == null) {
            maritalStatus = new ArrayList<MaritalStatus>();
        }
        return this.maritalStatus;
    }

}
