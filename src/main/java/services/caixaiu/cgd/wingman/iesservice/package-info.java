/**
 * The CGD IES service's client (its port, service and the types it sends). QUALIFIED puts the
 * local elements (IES, Name, ...) in this namespace.
 */
@XmlSchema(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", elementFormDefault = XmlNsForm.QUALIFIED)
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
