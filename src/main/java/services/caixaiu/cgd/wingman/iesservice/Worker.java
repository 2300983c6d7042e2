package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Worker complex type: whether the student works, and how.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Worker", propOrder = {
    "fiscalCountryCode",
    "isWorker",
    "workerTypeCode"
})
public class Worker {

    @XmlElementRef(name = "FiscalCountryCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> fiscalCountryCode;
    @XmlElement(name = "IsWorker")
    protected boolean isWorker;
    @XmlElementRef(name = "WorkerTypeCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> workerTypeCode;

    /**
     * Sets the value of the fiscalCountryCode property.
     * 
     */
    public void setFiscalCountryCode(JAXBElement<String> value) {
        this.fiscalCountryCode = value;
    }

    /**
     * Sets the value of the isWorker property.
     * 
     */
    public void setIsWorker(boolean value) {
        this.isWorker = value;
    }

    /**
     * Sets the value of the workerTypeCode property.
     * 
     */
    public void setWorkerTypeCode(JAXBElement<String> value) {
        this.workerTypeCode = value;
    }

}
