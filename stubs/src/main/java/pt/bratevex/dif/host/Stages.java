package pt.bratevex.dif.host;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

/**
 * Framework host stand-in: the stages and applications found on the classpath's folders. Stage ids
 * are the lower-cased simple class names; a stage's overrideDefault makes it answer that id too.
 * Service ids are the lower-cased simple class names too; application ids are their definitions' ids.
 */
public class Stages {

	private static Stages instance;

	private final Map<String, Class<?>> stages = new HashMap<String, Class<?>>();

	/** The application classes by their definitions' ids. */
	private final Map<String, Class<?>> applications = new HashMap<String, Class<?>>();

	private final Map<String, ServiceDefinition> services = new HashMap<String, ServiceDefinition>();

	public static synchronized Stages get() {
		if (instance == null)
			instance = new Stages();
		return instance;
	}

	private Stages() {
		List<Class<?>> overriding = new ArrayList<Class<?>>();
		for (Class<?> type : scan()) {
			StageDefinition stage = type.getAnnotation(StageDefinition.class);
			if (stage != null) {
				stages.put(type.getSimpleName().toLowerCase(), type);
				if (!stage.overrideDefault().isEmpty())
					overriding.add(type);
			}
			if (type.isAnnotationPresent(ServiceDefinition.class))
				services.put(type.getSimpleName().toLowerCase(), type.getAnnotation(ServiceDefinition.class));
			if (type.isAnnotationPresent(ApplicationDefinition.class))
				applications.put(type.getAnnotation(ApplicationDefinition.class).id(), type);
		}
		for (Class<?> type : overriding)
			stages.put(type.getAnnotation(StageDefinition.class).overrideDefault().toLowerCase(), type);
	}

	public Class<?> stage(String id) {
		return id == null ? null : stages.get(id.toLowerCase());
	}

	/**
	 * The request values of a stage's page, as a task URL's _SR_, _AP_ and _PR_: the stage's service,
	 * that service's application and the application's provider (absent where no definition names one).
	 */
	public Map<String, String> definitions(Class<?> stage) {
		Map<String, String> values = new HashMap<String, String>();
		String serviceId = stage.getAnnotation(StageDefinition.class).service();
		values.put("_SR_", serviceId);
		ServiceDefinition service = services.get(serviceId.toLowerCase());
		if (service != null) {
			values.put("_AP_", service.application());
			Class<?> application = applications.get(service.application());
			if (application != null)
				values.put("_PR_", application.getAnnotation(ApplicationDefinition.class).provider());
		}
		return values;
	}

	public Collection<Class<?>> applications() {
		return applications.values();
	}

	private static List<Class<?>> scan() {
		List<Class<?>> found = new ArrayList<Class<?>>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			Enumeration<URL> roots = loader.getResources("");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (!"file".equals(root.getProtocol()))
					continue;
				Path base = Paths.get(root.toURI());
				try (Stream<Path> paths = Files.walk(base)) {
					paths.filter(p -> p.toString().endsWith(".class") && !p.toString().contains("$")).forEach(p -> {
						String name = base.relativize(p).toString().replace(File.separatorChar, '.');
						try {
							found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
						} catch (Throwable e) {
							// a class whose dependencies are absent is no stage
						}
					});
				}
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Cannot scan the classpath", e);
		}
		return found;
	}
}
