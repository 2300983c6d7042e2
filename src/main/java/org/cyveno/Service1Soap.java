/*
 * Declares the SOAP port contract that Service1.getService1Soap turns into a proxy. Each method
 * carries its SOAP action and names request and response wrapper beans. JAX-WS copies the
 * arguments into the request bean, marshals it into the message body, and returns the single field
 * read back from the response bean. For example, verificaUtilizador(u, h) is sent as a
 * VerificaUtilizador element holding both strings, and the boolean comes from
 * VerificaUtilizadorResponse. @XmlSeeAlso makes JAXB include ObjectFactory in the binding context.
 */
package org.cyveno;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The namespace here and in every annotation below is the one package-info gives the wrapper
 * beans, so operation and result element names match on both sides.
 */
@WebService(name = "Service1Soap", targetNamespace = "http://cyveno.org/")
@XmlSeeAlso({ ObjectFactory.class })
public interface Service1Soap {

	/**
	 * 
	 * @param utilizador
	 * @return returns java.lang.String
	 */
	@WebMethod(action = "http://cyveno.org/utilizador")
	@WebResult(name = "utilizadorResult", targetNamespace = "http://cyveno.org/")
	@RequestWrapper(localName = "utilizador", targetNamespace = "http://cyveno.org/", className = "org.cyveno.Utilizador")
	@ResponseWrapper(localName = "utilizadorResponse", targetNamespace = "http://cyveno.org/", className = "org.cyveno.UtilizadorResponse")
	public String utilizador(@WebParam(name = "utilizador", targetNamespace = "http://cyveno.org/") String utilizador);

	/**
	 * 
	 * @param utilizador
	 * @param hash
	 * @return returns boolean
	 */
	@WebMethod(action = "http://cyveno.org/verificaUtilizador")
	@WebResult(name = "verificaUtilizadorResult", targetNamespace = "http://cyveno.org/")
	@RequestWrapper(localName = "verificaUtilizador", targetNamespace = "http://cyveno.org/", className = "org.cyveno.VerificaUtilizador")
	@ResponseWrapper(localName = "verificaUtilizadorResponse", targetNamespace = "http://cyveno.org/", className = "org.cyveno.VerificaUtilizadorResponse")
	public boolean verificaUtilizador(@WebParam(name = "utilizador", targetNamespace = "http://cyveno.org/") String utilizador,
			@WebParam(name = "hash", targetNamespace = "http://cyveno.org/") String hash);

	/**
	 * 
	 * @return returns java.lang.String
	 */
	@WebMethod(action = "http://cyveno.org/ipCliente")
	@WebResult(name = "ipClienteResult", targetNamespace = "http://cyveno.org/")
	@RequestWrapper(localName = "ipCliente", targetNamespace = "http://cyveno.org/", className = "org.cyveno.IpCliente")
	@ResponseWrapper(localName = "ipClienteResponse", targetNamespace = "http://cyveno.org/", className = "org.cyveno.IpClienteResponse")
	public String ipCliente();

}
