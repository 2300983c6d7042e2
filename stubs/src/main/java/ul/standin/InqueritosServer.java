package ul.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the UL satisfaction survey site, on localhost at its address (a base URL ending in /).
 * GET on the base answers a page; GET BASEajax/InqueritosHome/EstadoInquerito?data=D, where D is the
 * Base64 of "course&-&student&-&identification", answers {"result":{"result":"true"}} when
 * conf/inqueritos.properties has COURSE.STUDENT=true (the student filled in the survey), else "false".
 */
public class InqueritosServer {

	public static HttpServer start(String address, Properties filled) throws IOException {
		URL base = new URL(address);
		HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext(base.getPath(), exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.equals(base.getPath()))
				answer(exchange, "text/html", "<html><body>Inquéritos de avaliação</body></html>");
			else if (path.equals(base.getPath() + "ajax/InqueritosHome/EstadoInquerito")) {
				String query = exchange.getRequestURI().getRawQuery();
				String data = query != null && query.startsWith("data=") ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
				String[] student = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8).split("&-&");
				boolean done = student.length > 1 && Boolean.parseBoolean(filled.getProperty(student[0] + "." + student[1]));
				answer(exchange, "application/json", "{\"result\":{\"result\":\"" + done + "\"}}");
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
