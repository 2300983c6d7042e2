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
 *         &lt;element name="hash" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "utilizador", "hash" })
@XmlRootElement(name = "verificaUtilizador")
public class VerificaUtilizador {

	// propOrder fixes utilizador before hash in the request regardless of field order here.
	// Renaming either field breaks the mapping, because field access binds elements by field name.
	protected String	utilizador;
	// Both elements are optional, so a null hash or utilizador is simply left out of the request.
	protected String	hash;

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

	/**
	 * Gets the value of the hash property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * Sets the value of the hash property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHash(String value) {
		this.hash = value;
	}

}
