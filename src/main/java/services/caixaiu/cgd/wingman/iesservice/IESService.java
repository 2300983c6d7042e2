/*
 * Creates the JAX-WS client for the IES web service. The WSDL is found on the classpath once, when
 * the class loads. Each new instance passes that WSDL and the service's qualified name to Service,
 * and the getter asks it for a typed IIESService proxy for the one port.
 */
package services.caixaiu.cgd.wingman.iesservice;

import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The CGD IES service, described by the WSDL shipped on the classpath as wsdl/cgdies.wsdl (its
 * address points at the stand-in server).
 */
@WebServiceClient(name = "IESService", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService", wsdlLocation = "/wsdl/cgdies.wsdl")
public class IESService extends Service {

	private final static URL					IESSERVICE_WSDL_LOCATION;

	private final static Logger					logger	= Logger.getLogger(services.caixaiu.cgd.wingman.iesservice.IESService.class.getName());

	static {
		// A missing resource does not stop the class from loading: the warning is logged and the
		// location is left null.
		URL url = services.caixaiu.cgd.wingman.iesservice.IESService.class.getResource("/wsdl/cgdies.wsdl");
		if (url == null) {
			logger.warning("Failed to find the wsdl Location: '/wsdl/cgdies.wsdl' on the classpath");
		}
		IESSERVICE_WSDL_LOCATION = url;
	}

	public IESService() {
		super(IESSERVICE_WSDL_LOCATION, new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "IESService"));
	}

	/**
	 * 
	 * @return returns IIESService
	 */
	@WebEndpoint(name = "BasicHttpBinding_IIESService")
	public IIESService getBasicHttpBindingIIESService() {
		// The port QName must match a port declared in the WSDL for getPort to bind to it.
		return super.getPort(new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "BasicHttpBinding_IIESService"), IIESService.class);
	}

}
