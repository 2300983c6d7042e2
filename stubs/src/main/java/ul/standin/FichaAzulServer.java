package ul.standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the "ficha azul" site (where students fill in the blue form), on localhost: GET on its
 * address's path answers the site's page; the form's state itself is kept in SIGES.T_FICHA_AZUL.
 */
public class FichaAzulServer {

	public static HttpServer start(String address) throws IOException {
		URL url = new URL(address);
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> InqueritosServer.answer(exchange, "text/html",
				"<html><body>Ficha azul</body></html>"));
		server.start();
		return server;
	}
}
