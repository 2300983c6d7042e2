package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfMemberCategory complex type: a list of MemberCategory elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMemberCategory", propOrder = {
    "memberCategory"
})
public class ArrayOfMemberCategory {

    @XmlElement(name = "MemberCategory", nillable = true)
    protected List<MemberCategory> memberCategory;

    /**
     * Gets the value of the memberCategory property: the live list, so adding to it adds to the array.
     * 
     */
    public List<MemberCategory> getMemberCategory() {
        if (memberCategory == null) {
            memberCategory = new ArrayList<MemberCategory>();
        }
        return this.memberCategory;
    }

}
