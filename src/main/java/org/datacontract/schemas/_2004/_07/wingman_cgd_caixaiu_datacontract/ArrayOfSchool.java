package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfSchool complex type: a list of School elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSchool", propOrder = {
    "school"
})
public class ArrayOfSchool {

    @XmlElement(name = "School", nillable = true)
    protected List<School> school;

    /**
     * Gets the value of the school property: the live list, so adding to it adds to the array.
     * 
     */
    public List<School> getSchool() {
        if (school == null) {
            school = new ArrayList<School>();
        }
        return this.school;
    }

}
