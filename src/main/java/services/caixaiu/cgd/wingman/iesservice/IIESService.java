/*
 * Service endpoint interface for the remote IES web service.
 * IESService.getBasicHttpBindingIIESService returns a proxy that implements it, and each method
 * call on that proxy becomes one SOAP exchange. Five operations take no arguments and return
 * reference lists as the datacontract Array types. registerStudent is the only operation that
 * sends data: it passes Client, Person, Worker and Student objects as child elements of the
 * request and returns the result text. @XmlSeeAlso adds both ObjectFactory registries to the JAXB
 * context. That is how the JAXBElement-wrapped optional fields of Client, IdentificationCard and
 * the other types find their element declarations.
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfDegree;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfIdentificationCardType;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfMaritalStatus;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfMemberCategory;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfSchool;

/**
 * The port of the CGD IES service: the reference lists and the registration of a student. The
 * namespace and action URIs must match cgdies.wsdl. The request and response wrappers (an element
 * named as the operation, and OPERATIONResponse holding OPERATIONResult) are built by the JAX-WS
 * runtime from these annotations. A refused registration comes back as a SOAP fault.
 */
@WebService(name = "IIESService", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
@XmlSeeAlso({ ObjectFactory.class, org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ObjectFactory.class })
public interface IIESService {

	// With no parameters, the request wrapper is an empty GetSchools element. The proxy unmarshals
	// the GetSchoolsResult child of GetSchoolsResponse into ArrayOfSchool and returns it.
	@WebMethod(operationName = "GetSchools", action = "http://Wingman.CGD.CaixaIU.Services/IESService/IIESService/GetSchools")
	@WebResult(name = "GetSchoolsResult", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@RequestWrapper(localName = "GetSchools", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@ResponseWrapper(localName = "GetSchoolsResponse", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	public ArrayOfSchool getSchools();

	// Degrees follow the same pattern: the action, request and response names all use GetDegrees.
	// Changing one of these strings without the others breaks the mapping for this call only.
	@WebMethod(operationName = "GetDegrees", action = "http://Wingman.CGD.CaixaIU.Services/IESService/IIESService/GetDegrees")
	@WebResult(name = "GetDegreesResult", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@RequestWrapper(localName = "GetDegrees", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@ResponseWrapper(localName = "GetDegreesResponse", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	public ArrayOfDegree getDegrees();

	// Returns the marital-status list. Network and server errors come out of the proxy as
	// exceptions such as WebServiceException or SOAPFaultException, not as a null result.
	@WebMethod(operationName = "GetMaritalStatuses", action = "http://Wingman.CGD.CaixaIU.Services/IESService/IIESService/GetMaritalStatuses")
	@WebResult(name = "GetMaritalStatusesResult", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@RequestWrapper(localName = "GetMaritalStatuses", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@ResponseWrapper(localName = "GetMaritalStatusesResponse", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	public ArrayOfMaritalStatus getMaritalStatuses();

	// The Java method name differs from the operation name only in its first letter, so the
	// request carries operationName, not the Java name.
	@WebMethod(operationName = "GetIdentificationCardTypes", action = "http://Wingman.CGD.CaixaIU.Services/IESService/IIESService/GetIdentificationCardTypes")
	@WebResult(name = "GetIdentificationCardTypesResult", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@RequestWrapper(localName = "GetIdentificationCardTypes", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@ResponseWrapper(localName = "GetIdentificationCardTypesResponse", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	public ArrayOfIdentificationCardType getIdentificationCardTypes();

	// Like the other lists, this call sends no input, so each call asks the server afresh; nothing
	// here caches the result.
	@WebMethod(operationName = "GetMemberCategories", action = "http://Wingman.CGD.CaixaIU.Services/IESService/IIESService/GetMemberCategories")
	@WebResult(name = "GetMemberCategoriesResult", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@RequestWrapper(localName = "GetMemberCategories", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@ResponseWrapper(localName = "GetMemberCategoriesResponse", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	public ArrayOfMemberCategory getMemberCategories();

	/**
	 * @return the service's acknowledgement of the registration
	 */
	@WebMethod(operationName = "RegisterStudent", action = "http://Wingman.CGD.CaixaIU.Services/IESService/IIESService/RegisterStudent")
	@WebResult(name = "RegisterStudentResult", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@RequestWrapper(localName = "RegisterStudent", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	@ResponseWrapper(localName = "RegisterStudentResponse", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
	public String registerStudent(@WebParam(name = "client", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService") Client client,
			@WebParam(name = "person", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService") Person person,
			@WebParam(name = "worker", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService") Worker worker,
			@WebParam(name = "student", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService") Student student);

}
