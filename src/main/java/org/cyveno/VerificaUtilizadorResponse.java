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
 *         &lt;element name="verificaUtilizadorResult" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "verificaUtilizadorResult" })
@XmlRootElement(name = "verificaUtilizadorResponse")
public class VerificaUtilizadorResponse {

	// This is a primitive, so it cannot represent an absent element. A response without
	// verificaUtilizadorResult unmarshals as false, which cannot be told apart from a negative
	// answer. The schema marks this element as required.
	protected boolean	verificaUtilizadorResult;

	/**
	 * Gets the value of the verificaUtilizadorResult property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isVerificaUtilizadorResult() {
		// Boolean getters use the "is" prefix.
		return verificaUtilizadorResult;
	}

	/**
	 * Sets the value of the verificaUtilizadorResult property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setVerificaUtilizadorResult(boolean value) {
		this.verificaUtilizadorResult = value;
	}

}
