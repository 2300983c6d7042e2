package org.cyveno;

import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "Service1", targetNamespace = "http://cyveno.org/", wsdlLocation = "/wsdl/handshake.wsdl")
public class Service1 extends Service {

	private final static URL					SERVICE1_WSDL_LOCATION;
	
	private final static Logger					logger	= Logger.getLogger(org.cyveno.Service1.class.getName());

	static {
		// The WSDL ships on the classpath as wsdl/handshake.wsdl.
		URL url = org.cyveno.Service1.class.getResource("/wsdl/handshake.wsdl");
		if (url == null) {
			logger.warning("Failed to find the wsdl Location: '/wsdl/handshake.wsdl' on the classpath");
		}
		SERVICE1_WSDL_LOCATION = url;
	}

	/**
	 * Use this constructor to load the WSDL from another location or under another service name.
	 */
	public Service1(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public Service1() {
		super(SERVICE1_WSDL_LOCATION, new QName("http://cyveno.org/", "Service1"));
	}

	/**
	 * 
	 * @return returns Service1Soap
	 */
	@WebEndpoint(name = "Service1Soap")
	public Service1Soap getService1Soap() {
		// The port name must match the one declared in the WSDL, or no proxy is returned.
		return super.getPort(new QName("http://cyveno.org/", "Service1Soap"), Service1Soap.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default
	 *            values.
	 * @return returns Service1Soap
	 */
	@WebEndpoint(name = "Service1Soap")
	public Service1Soap getService1Soap(WebServiceFeature... features) {
		return super.getPort(new QName("http://cyveno.org/", "Service1Soap"), Service1Soap.class, features);
	}

}
