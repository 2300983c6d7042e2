/*
 * Each of the three operations has a request and a response type, and each type gets one
 * no-argument method here; every call returns a new empty wrapper for the caller to fill.
 */
package org.cyveno;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the request and response wrappers of Service1Soap; named by its @XmlSeeAlso.
 */
@XmlRegistry
public class ObjectFactory {

	public Utilizador createUtilizador() {
		return new Utilizador();
	}

	public UtilizadorResponse createUtilizadorResponse() {
		return new UtilizadorResponse();
	}

	public VerificaUtilizador createVerificaUtilizador() {
		return new VerificaUtilizador();
	}

	public VerificaUtilizadorResponse createVerificaUtilizadorResponse() {
		return new VerificaUtilizadorResponse();
	}

	public IpCliente createIpCliente() {
		return new IpCliente();
	}

	public IpClienteResponse createIpClienteResponse() {
		return new IpClienteResponse();
	}
}
