package pt.bratevex.dif.host;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import controller.exceptions.TaskException;
import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFUser;
import tasks.TaskContext;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.datatable.Datatable;

/**
 * Framework host stand-in: runs a task for /DIFTasks?task=CLASS[&ATTRIBUTE=VALUE...] (or for a task
 * URL /DIFTasks?_SR_=SERVICE&_ST_=STAGE..., the class that conf/host.properties task.SERVICE.STAGE names) as init(),
 * validator(), run() (with _event=NAME: its AJAX method NAME instead), and answers with its XML
 * document, whose root element DIFTask (attributes task and result) the task fills, followed by its
 * responses (response elements, key attribute; text, or the XML of an InformationHeader,
 * Datatable or SelectInputValues) and, when the task set one, its redirect (a redirect element naming the target
 * DIFTasks?_AP_=..&_MD_=..&_SR_=..&_ST_=..).
 */
public class TaskDispatcher {

	public static Answer dispatch(HostRequest request, HostSession session) {
		String name = request.getParameter("task");
		if (name == null)
			name = Conf.host("task." + request.getParameter("_SR_") + "." + request.getParameter("_ST_"), null);
		DIFBusinessLogic task;
		try {
			task = (DIFBusinessLogic) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
			return new Answer(Answer.Kind.PAGE, 404, "No task " + name, null, new ArrayList<HostMessage>());
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("DIFTask");
			document.appendChild(root);
			TaskContext context = new TaskContext(new DIFRequest(attributes(request, session)), new DIFSession(session),
					new DIFUser(session.getUser()), document);
			task.setContext(context);
			String result;
			if (request.getParameter("_event") != null)
				result = ajax(task, request.getParameter("_event"), context.getDIFRequest(), document);
			else if (!task.init())
				result = "init failed";
			else {
				try {
					task.validator();
					result = task.run() ? "true" : "false";
				} catch (TaskException e) {
					result = "invalid: " + e.getMessage();
				}
			}
			root.setAttribute("task", name);
			root.setAttribute("result", result);
			for (Map.Entry<String, Object> response : context.getResponses().entrySet()) {
				Element element = document.createElement("response");
				element.setAttribute("key", response.getKey());
				if (response.getValue() instanceof InformationHeader)
					element.appendChild(((InformationHeader) response.getValue()).toXML(document));
				else if (response.getValue() instanceof Datatable)
					element.appendChild(((Datatable) response.getValue()).toXML(document));
				else if (response.getValue() instanceof SelectInputValues)
					element.appendChild(((SelectInputValues) response.getValue()).toXML(document));
				else
					element.setTextContent(String.valueOf(response.getValue()));
				root.appendChild(element);
			}
			DIFRedirection redirection = context.getDIFRequest().getRedirection();
			if (redirection != null) {
				Element element = document.createElement("redirect");
				element.setTextContent(redirection.getURL());
				root.appendChild(element);
			}
			return Answer.xml(document, task);
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IllegalStateException("Cannot write the answer of task " + name, e);
		}
	}

	/**
	 * Runs the task's AJAX method _event=NAME, public void NAME(HttpServletRequest, Document), in place
	 * of init(), validator(), run(); the servlet request's attributes are the task's request attributes.
	 */
	private static String ajax(DIFBusinessLogic task, String event, DIFRequest request, Document document) {
		HttpServletRequest http = (HttpServletRequest) Proxy.newProxyInstance(TaskDispatcher.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> method.getName().equals("getAttribute") ? request.getAttribute((String) args[0]) : null);
		try {
			task.getClass().getMethod(event, HttpServletRequest.class, Document.class).invoke(task, http, document);
			return "true";
		} catch (NoSuchMethodException | IllegalAccessException e) {
			return "no AJAX method " + event;
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof TaskException)
				return "invalid: " + e.getCause().getMessage();
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
		}
	}

	/**
	 * The task's request attributes: the request's values and the signed-in user's details
	 * (conf/users.properties NICK.detail.KEY). A detail wins over a request value of the same name:
	 * the tasks take the user's codes (cd_aluno, cd_funcionario) from the request, so a URL must not
	 * stand in for another user.
	 */
	private static Map<String, String> attributes(HostRequest request, HostSession session) {
		Map<String, String> attributes = new HashMap<String, String>(request.getParameters());
		if (session.getUser() != null) {
			String prefix = session.getUser().getNick() + ".detail.";
			for (String key : Conf.get("users").stringPropertyNames())
				if (key.startsWith(prefix)) {
					String detail = key.substring(prefix.length());
					attributes.put(detail, session.getUser().getUserDetail(detail));
				}
		}
		return attributes;
	}
}
