package pt.bratevex.dif.host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.JarResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.commons.lang.StringEscapeUtils;
import org.cyveno.server.HandshakeServer;
import services.caixaiu.cgd.wingman.iesservice.server.CGDIESServer;
import pt.sef.ceer.server.SEFServer;
import ul.standin.FichaAzulServer;
import ul.standin.InqueritosServer;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.stage.Init;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFUser;
import tasks.TaskContext;

/**
 * Framework host stand-in: the one main class. Reads conf/, starts the stand-in servers that
 * conf/host.properties enables, runs each @ApplicationDefinition's @Init, and serves /page (stages),
 * /DIFTasks (tasks) and /DIFAlerts (alerts) with embedded Tomcat on localhost; JSPs come from the classpath's
 * META-INF/resources. A stage's view gets request attributes stage, resultMessages and difContext
 * (the request as a task context, which the viewhelper tags read).
 */
public class DIFHost {

	public static void main(String[] args) throws Exception {
		startStandIns();
		Tomcat tomcat = serve(Integer.parseInt(Conf.host("port", "8080")));
		System.out.println("Serving on http://localhost:" + tomcat.getConnector().getLocalPort() + "/page");
		tomcat.getServer().await();
	}

	/** Starts Tomcat on localhost at port (0: a free one) with /page, /DIFTasks, /DIFAlerts and the JSPs. */
	public static Tomcat serve(int port) throws Exception {
		Tomcat tomcat = new Tomcat();
		File base = Files.createTempDirectory("difhost").toFile();
		tomcat.setBaseDir(base.getPath());
		tomcat.setHostname("localhost");
		tomcat.setPort(port);
		tomcat.getConnector().setProperty("address", "localhost");
		File docBase = new File(base, "webapp");
		docBase.mkdirs();
		StandardContext context = (StandardContext) tomcat.addWebapp("", docBase.getAbsolutePath());
		context.setParentClassLoader(DIFHost.class.getClassLoader());
		WebResourceRoot resources = new StandardRoot(context);
		Enumeration<URL> roots = DIFHost.class.getClassLoader().getResources("META-INF/resources");
		while (roots.hasMoreElements()) {
			URL root = roots.nextElement();
			if ("jar".equals(root.getProtocol()))
				resources.addJarResources(new JarResourceSet(resources, "/",
						((JarURLConnection) root.openConnection()).getJarFile().getName(), "/META-INF/resources"));
			else
				resources.addPreResources(new DirResourceSet(resources, "/", Paths.get(root.toURI()).toString(), "/"));
		}
		context.setResources(resources);
		for (String entry : new String[] { "page", "DIFTasks", "DIFAlerts" }) {
			Tomcat.addServlet(context, entry, new Dispatch(entry));
			context.addServletMappingDecoded("/" + entry, entry);
		}
		tomcat.start();
		return tomcat;
	}

	/** Starts the stand-in servers that conf/host.properties enables, then each application's @Init. */
	public static void startStandIns() throws Exception {
		if (Boolean.parseBoolean(Conf.host("handshake.standin", "false")))
			HandshakeServer.start(Conf.host("handshake.address", null), Conf.get("handshake"));
		if (Boolean.parseBoolean(Conf.host("cgdies.standin", "false")))
			CGDIESServer.start(Conf.host("cgdies.address", null), Conf.get("cgdies"));
		if (Boolean.parseBoolean(Conf.host("sef.standin", "false")))
			SEFServer.start(Conf.host("sef.address", null), Conf.get("sef"));
		if (Boolean.parseBoolean(Conf.host("inqueritos.standin", "false")))
			InqueritosServer.start(Conf.host("inqueritos.address", null), Conf.get("inqueritos"));
		if (Boolean.parseBoolean(Conf.host("fichaazul.standin", "false")))
			FichaAzulServer.start(Conf.host("fichaazul.address", null));
		for (Class<?> application : Stages.get().applications())
			for (Method method : application.getDeclaredMethods())
				if (method.isAnnotationPresent(Init.class)) {
					method.setAccessible(true);
					method.invoke(application.getDeclaredConstructor().newInstance());
				}
	}

	/** The servlet of /page (stages), /DIFTasks (tasks) and /DIFAlerts (alerts). */
	static class Dispatch extends HttpServlet {

		private static final long serialVersionUID = 1L;

		private final String entry;

		Dispatch(String entry) {
			this.entry = entry;
		}

		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
			req.setCharacterEncoding("UTF-8");
			Map<String, String> parameters = new HashMap<String, String>();
			// Only the first value of each request parameter is kept, though the servlet API gives
			// every value sent under one name.
			for (Map.Entry<String, String[]> parameter : req.getParameterMap().entrySet())
				parameters.put(parameter.getKey(), parameter.getValue()[0]);
			String body;
			try (InputStream in = req.getInputStream()) {
				body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			HttpSession http = req.getSession();
			HostSession session = (HostSession) http.getAttribute("difSession");
			if (session == null) {
				session = new HostSession(http.getId());
				http.setAttribute("difSession", session);
			}
			HostRequest request = new HostRequest(parameters, RESTAction.valueOf(req.getMethod()), body, req.getRemoteAddr());
			Answer answer = entry.equals("DIFTasks") ? TaskDispatcher.dispatch(request, session)
					: entry.equals("DIFAlerts") ? AlertDispatcher.dispatch(request, session) : StageDispatcher.dispatch(request, session);
			resp.setCharacterEncoding("UTF-8");
			resp.setStatus(answer.status);
			switch (answer.kind) {
			case REDIRECT:
				resp.sendRedirect(answer.content);
				break;
			case VIEW:
				req.setAttribute("stage", answer.stage);
				req.setAttribute("resultMessages", answer.messages);
				parameters.putAll(Stages.get().definitions(answer.stage.getClass()));
				req.setAttribute("difContext", new TaskContext(new DIFRequest(parameters), new DIFSession(session), new DIFUser(session.getUser()), null));
				req.getRequestDispatcher("/" + answer.content).forward(req, resp);
				break;
			case JSON:
				resp.setContentType("application/json");
				resp.getWriter().write(answer.content);
				break;
			case XML:
				resp.setContentType("text/xml");
				resp.getWriter().write(answer.content);
				break;
			default:
				resp.setContentType("text/html");
				StringBuilder html = new StringBuilder("<html><body><h1>").append(StringEscapeUtils.escapeHtml(answer.content)).append("</h1>");
				for (HostMessage message : answer.messages)
					html.append("<p class=\"").append(message.getType()).append("\">").append(StringEscapeUtils.escapeHtml(message.toString())).append("</p>");
				resp.getWriter().write(html.append("</body></html>").toString());
			}
		}
	}
}
