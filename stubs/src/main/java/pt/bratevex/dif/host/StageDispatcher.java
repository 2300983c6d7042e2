package pt.bratevex.dif.host;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.siges.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;

/**
 * Framework host stand-in: runs a stage for /page?stage=ID[&_event=EVENT][&PARAMETER=VALUE...].
 * Creates the stage, injects it, checks and binds its parameters, calls @Execute or the
 * @OnAJAX/@OnAJAXSubmit method of the event, and answers with a redirect, the @View or JSON.
 */
public class StageDispatcher {

	static final String PENDING_MESSAGES = "host.pendingMessages";

	private static final String DATE_FORMAT = "dd-MM-yyyy";

	public static Answer dispatch(HostRequest request, HostSession session) {
		String stageID = request.getParameter("stage") == null ? "difhomestage" : request.getParameter("stage");
		Class<?> type = Stages.get().stage(stageID);
		if (type == null)
			return page(404, "No stage " + stageID, new ArrayList<HostMessage>());
		HostContext context = new HostContext(request, session);

		DispatcherMode mode = type.getAnnotation(DispatcherMode.class);
		if ((mode == null || mode.authorize()) && !HostAccess.allowed(type.getAnnotation(StageDefinition.class).service(), session)) {
			if (session.isLogged() || (mode != null && !mode.authenticate()))
				return page(403, "Access denied to stage " + stageID, new ArrayList<HostMessage>());
			context.addResultMessage("warn", "Login", "Sign in to reach stage " + stageID);
			context.redirectTo("loginstage");
			return redirect(context);
		}

		String event = request.getParameter("_event");
		Method method = null;
		String form = null;
		for (Class<?> c = type; c != null && method == null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) {
				OnAJAX ajax = m.getAnnotation(OnAJAX.class);
				OnAJAXSubmit submit = m.getAnnotation(OnAJAXSubmit.class);
				if (event == null ? m.isAnnotationPresent(Execute.class)
						: (ajax != null && ajax.value().equals(event)) || (submit != null && submit.value().equals(event))) {
					method = m;
					form = submit == null ? null : submit.value();
				}
			}
		if (event != null && method == null)
			return page(404, "Stage " + stageID + " has no event " + event, context.getResultMessages());

		try {
			Object stage = type.getDeclaredConstructor().newInstance();
			Map<String, String> errors = inject(stage, context, form);
			if (!errors.isEmpty()) {
				if (event != null)
					return json(new JSONObject().element("success", false).element("errors", errors).toString());
				for (Map.Entry<String, String> error : errors.entrySet())
					context.addResultMessage("error", error.getKey(), error.getValue());
				return view(type, stage, context);
			}
			Object result = null;
			if (method != null) {
				method.setAccessible(true);
				result = method.invoke(stage);
			}
			if (context.getRedirectStage() != null)
				return redirect(context);
			if (event == null)
				return view(type, stage, context);
			if (result instanceof IJSONResponse)
				return json(((IJSONResponse) result).getJSON(context));
			if (result == null)
				return json(new JSONObject().element("success", true).element("messages", context.getResultMessages()).toString());
			return json(JSONSerializer.toJSON(result).toString());
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
			context.addResultMessage("error", "Error", String.valueOf(e.getCause()));
			return page(500, "Stage " + stageID + " failed", context.getResultMessages());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot run stage " + stageID, e);
		}
	}

	/** Fills the stage's fields; answers the parameter errors (name to message). */
	private static Map<String, String> inject(Object stage, HostContext context, String form) throws ReflectiveOperationException {
		Map<String, String> errors = new LinkedHashMap<String, String>();
		String stageID = stage.getClass().getSimpleName().toLowerCase();
		DIFIoCRegistry.getRegistry().injectMembers(stage);
		for (Class<?> c = stage.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field field : c.getDeclaredFields()) {
				field.setAccessible(true);
				if (field.isAnnotationPresent(Context.class))
					field.set(stage, context);
				else if (field.isAnnotationPresent(InjectMessages.class))
					field.set(stage, Messages.of(c));
				else if (field.isAnnotationPresent(InjectDocente.class)) {
					DIFUserInSession user = context.getSession().getUser();
					field.set(stage, field.getType().getConstructor(IDIFUser.class).newInstance(user));
				} else if (field.isAnnotationPresent(Parameter.class))
					bind(stage, field, context, form, stageID, errors);
			}
		for (Class<?> c = stage.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field field : c.getDeclaredFields()) {
				Rule rule = field.getAnnotation(Rule.class);
				field.setAccessible(true);
				if (rule != null && "dependent".equals(rule.ruleId()) && rule.value().equals(field.get(stage)))
					for (String name : rule.parameters().split(",")) {
						Field dependent = c.getDeclaredField(name.trim());
						dependent.setAccessible(true);
						String value = context.getRequest().getParameter(dependent.getName());
						if (value == null || value.isEmpty())
							errors.put(dependent.getName(), "required");
						else
							bind(stage, dependent, context, dependent.getAnnotation(Parameter.class).linkToForm(), stageID, errors);
					}
			}
		return errors;
	}

	private static void bind(Object stage, Field field, HostContext context, String form, String stageID,
			Map<String, String> errors) throws IllegalAccessException {
		Parameter parameter = field.getAnnotation(Parameter.class);
		String name = field.getName();
		String value = context.getRequest().getParameter(name);
		String persistKey = "host.parameter." + stageID + "." + name;
		boolean persisted = field.isAnnotationPresent(Persist.class);
		if (persisted && value != null)
			context.getSession().addAttribute(persistKey, value);
		else if (persisted)
			value = (String) context.getSession().getAttribute(persistKey);
		if ((value == null || value.isEmpty()) && !parameter.defaultValue().isEmpty())
			value = parameter.defaultValue();

		boolean checked = parameter.linkToForm().isEmpty() || parameter.linkToForm().equals(form);
		List<String> constraints = Arrays.asList(parameter.constraints().split(","));
		if (value == null || value.isEmpty()) {
			if (checked && constraints.contains("required"))
				errors.put(name, "required");
			return;
		}
		Class<?> type = field.getType();
		try {
			if (checked && constraints.contains("numeric"))
				Double.parseDouble(value);
			if (checked && constraints.contains("date")) {
				SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
				format.setLenient(false);
				format.parse(value);
			}
			if (type == String.class)
				field.set(stage, value);
			else if (type == Long.class)
				field.set(stage, Long.valueOf(value));
			else if (type == Integer.class)
				field.set(stage, Integer.valueOf(value));
			else if (type == Boolean.class)
				field.set(stage, "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value));
			else
				throw new IllegalStateException("Parameter type " + type + " of " + name + " is not bound");
		} catch (NumberFormatException e) {
			if (checked)
				errors.put(name, "numeric");
		} catch (ParseException e) {
			errors.put(name, "date (" + DATE_FORMAT + ")");
		}
	}

	@SuppressWarnings("unchecked")
	private static List<HostMessage> withPending(HostContext context) {
		List<HostMessage> messages = new ArrayList<HostMessage>();
		Object pending = context.getSession().removeAttribute(PENDING_MESSAGES);
		if (pending != null)
			messages.addAll((List<HostMessage>) pending);
		messages.addAll(context.getResultMessages());
		return messages;
	}

	private static Answer view(Class<?> type, Object stage, HostContext context) {
		View view = type.getAnnotation(View.class);
		List<HostMessage> messages = withPending(context);
		if (view == null)
			return page(200, type.getAnnotation(StageDefinition.class).name(), messages);
		return new Answer(Answer.Kind.VIEW, 200, view.target(), stage, messages);
	}

	private static Answer redirect(HostContext context) {
		context.getSession().addAttribute(PENDING_MESSAGES, withPending(context));
		StringBuilder url = new StringBuilder("page?stage=").append(context.getRedirectStage());
		try {
			for (Map.Entry<String, Object> parameter : context.getRedirectParameters().entrySet())
				if (parameter.getValue() != null)
					url.append('&').append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(parameter.getValue().toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return new Answer(Answer.Kind.REDIRECT, 302, url.toString(), null, new ArrayList<HostMessage>());
	}

	private static Answer json(String json) {
		return new Answer(Answer.Kind.JSON, 200, json, null, new ArrayList<HostMessage>());
	}

	private static Answer page(int status, String title, List<HostMessage> messages) {
		return new Answer(Answer.Kind.PAGE, status, title, null, messages);
	}

}
