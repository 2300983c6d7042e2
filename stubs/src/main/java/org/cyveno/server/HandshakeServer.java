package org.cyveno.server;

import java.util.Properties;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.xml.ws.developer.JAXWSProperties;

import org.cyveno.Service1Soap;

/**
 * Stand-in for the handshake SOAP server (Service1, namespace http://cyveno.org/), published with
 * JAX-WS on localhost. It answers from conf/handshake.properties: USER.hash is the hash that
 * verificaUtilizador accepts for USER, USER.name the name that utilizador answers; ipCliente
 * answers the caller's address.
 */
@WebService(endpointInterface = "org.cyveno.Service1Soap", serviceName = "Service1", portName = "Service1Soap", targetNamespace = "http://cyveno.org/")
public class HandshakeServer implements Service1Soap {

	@Resource
	private WebServiceContext webServiceContext;

	private final Properties users;

	public HandshakeServer(Properties users) {
		this.users = users;
	}

	public static Endpoint start(String address, Properties users) {
		return Endpoint.publish(address, new HandshakeServer(users));
	}

	public String utilizador(String utilizador) {
		return users.getProperty(utilizador + ".name");
	}

	public boolean verificaUtilizador(String utilizador, String hash) {
		return hash != null && hash.equals(users.getProperty(utilizador + ".hash"));
	}

	public String ipCliente() {
		HttpExchange exchange = (HttpExchange) webServiceContext.getMessageContext().get(JAXWSProperties.HTTP_EXCHANGE);
		return exchange.getRemoteAddress().getAddress().getHostAddress();
	}
}
