package pt.bratevex.dif.host;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import controller.exceptions.TaskException;
import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFUser;
import tasks.TaskContext;

/**
 * Framework host stand-in: runs a task for /DIFTasks?task=CLASS[&ATTRIBUTE=VALUE...] as init(),
 * validator(), run(), and answers with its XML document and responses, under a root element
 * DIFTask (attributes task and result).
 */
public class TaskDispatcher {

	public static Answer dispatch(HostRequest request, HostSession session) {
		String name = request.getParameter("task");
		DIFBusinessLogic task;
		try {
			task = (DIFBusinessLogic) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
			return new Answer(Answer.Kind.PAGE, 404, "No task " + name, null, new ArrayList<HostMessage>());
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			TaskContext context = new TaskContext(new DIFRequest(request.getParameters()), new DIFSession(session),
					new DIFUser(session.getUser()), document);
			task.setContext(context);
			String result;
			if (!task.init())
				result = "init failed";
			else {
				try {
					task.validator();
					result = task.run() ? "true" : "false";
				} catch (TaskException e) {
					result = "invalid: " + e.getMessage();
				}
			}
			Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = answer.createElement("DIFTask");
			root.setAttribute("task", name);
			root.setAttribute("result", result);
			answer.appendChild(root);
			for (Map.Entry<String, Object> response : context.getResponses().entrySet()) {
				Element element = answer.createElement("response");
				element.setAttribute("key", response.getKey());
				element.setTextContent(String.valueOf(response.getValue()));
				root.appendChild(element);
			}
			for (Node node = document.getFirstChild(); node != null; node = node.getNextSibling())
				root.appendChild(answer.importNode(node, true));
			StringWriter xml = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(answer), new StreamResult(xml));
			return new Answer(Answer.Kind.XML, 200, xml.toString(), task, new ArrayList<HostMessage>());
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IllegalStateException("Cannot write the answer of task " + name, e);
		}
	}
}
