package org.cyveno;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ipClienteResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ipClienteResult" })
@XmlRootElement(name = "ipClienteResponse")
public class IpClienteResponse {

	// The ipClienteResult element is optional, so this stays null when the server omits it.
	// Callers of ipCliente may then get null rather than an empty string.
	protected String	ipClienteResult;

	/**
	 * Gets the value of the ipClienteResult property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIpClienteResult() {
		return ipClienteResult;
	}

	/**
	 * Sets the value of the ipClienteResult property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIpClienteResult(String value) {
		// A null value leaves the optional element out when marshalling.
		this.ipClienteResult = value;
	}

}
