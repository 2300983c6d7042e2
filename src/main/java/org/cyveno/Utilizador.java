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
 *         &lt;element name="utilizador" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "utilizador" })
@XmlRootElement(name = "utilizador")
public class Utilizador {

	// This is the single argument of utilizador(). With field access, the field name rather than
	// the getter maps to the element, so renaming it changes the XML. A null value omits the
	// optional element.
	protected String	utilizador;

	/**
	 * Gets the value of the utilizador property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUtilizador() {
		return utilizador;
	}

	/**
	 * Sets the value of the utilizador property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUtilizador(String value) {
		this.utilizador = value;
	}

}
