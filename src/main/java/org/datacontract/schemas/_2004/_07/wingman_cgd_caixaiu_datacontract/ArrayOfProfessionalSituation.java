package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfProfessionalSituation complex type: a list of ProfessionalSituation elements, each of which may be nil.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfProfessionalSituation", propOrder = {
    "professionalSituation"
})
public class ArrayOfProfessionalSituation {

    @XmlElement(name = "ProfessionalSituation", nillable = true)
    protected List<ProfessionalSituation> professionalSituation;

    /**
     * Gets the value of the professionalSituation property: the live list, so adding to it adds to the array.
     * 
     */
    public List<ProfessionalSituation> getProfessionalSituation() {
        if (professionalSituation == null) {
            professionalSituation = new ArrayList<ProfessionalSituation>();
        }
        return this.professionalSituation;
    }

}
