/**
 * The CGD IES service's reference data contract. QUALIFIED puts the local elements (Code,
 * LongDescription, ...) in this namespace, and the types named here resolve xsi:type values.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", elementFormDefault = XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
