/**
 * Qualifies every element of this package's JAXB beans with the service namespace.
 */
@XmlSchema(namespace = "http://cyveno.org/", elementFormDefault = XmlNsForm.QUALIFIED)
package org.cyveno;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
