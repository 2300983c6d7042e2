package pt.bratevex.dif.host;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

/**
 * Framework host stand-in: the stages and applications found on the classpath's folders. Stage ids
 * are the lower-cased simple class names; a stage's overrideDefault makes it answer that id too.
 */
public class Stages {

	private static Stages instance;

	private final Map<String, Class<?>> stages = new HashMap<String, Class<?>>();

	private final List<Class<?>> applications = new ArrayList<Class<?>>();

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
			if (type.isAnnotationPresent(ApplicationDefinition.class))
				applications.add(type);
		}
		for (Class<?> type : overriding)
			stages.put(type.getAnnotation(StageDefinition.class).overrideDefault().toLowerCase(), type);
	}

	public Class<?> stage(String id) {
		return id == null ? null : stages.get(id.toLowerCase());
	}

	public List<Class<?>> applications() {
		return applications;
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
