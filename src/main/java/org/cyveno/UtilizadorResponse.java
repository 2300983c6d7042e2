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
 *         &lt;element name="utilizadorResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "utilizadorResult" })
@XmlRootElement(name = "utilizadorResponse")
public class UtilizadorResponse {

	// This holds the string returned by utilizador(). It stays null when the server omits the
	// optional utilizadorResult element, so callers must allow for null.
	protected String	utilizadorResult;

	/**
	 * Gets the value of the utilizadorResult property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUtilizadorResult() {
		return utilizadorResult;
	}

	/**
	 * Sets the value of the utilizadorResult property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUtilizadorResult(String value) {
		this.utilizadorResult = value;
	}

}
