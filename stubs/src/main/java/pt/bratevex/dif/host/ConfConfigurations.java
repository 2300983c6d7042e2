package pt.bratevex.dif.host;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import pt.bratevex.utils.config.IConfigurations;

/**
 * Framework host stand-in: the configuration store, kept as files under conf/configurations/: a
 * bean in BEANCLASS.properties (its String and Boolean properties), named properties in
 * APPLICATION/PATH.properties.
 */
public class ConfConfigurations implements IConfigurations {

	public synchronized <T> T readConfiguration(T bean) {
		Properties stored = Conf.load(file(bean));
		try {
			for (PropertyDescriptor property : properties(bean)) {
				String value = stored.getProperty(property.getName());
				if (value != null)
					property.getWriteMethod().invoke(bean,
							property.getPropertyType() == Boolean.class ? (Object) Boolean.valueOf(value) : value);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot read the configuration " + bean.getClass().getName(), e);
		}
		return bean;
	}

	public synchronized void writeConfiguration(Object bean) {
		Properties stored = new Properties();
		try {
			for (PropertyDescriptor property : properties(bean)) {
				Object value = property.getReadMethod().invoke(bean);
				if (value != null)
					stored.setProperty(property.getName(), value.toString());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot write the configuration " + bean.getClass().getName(), e);
		}
		store(file(bean), stored);
	}

	public synchronized Properties readConfiguration(String application, String path) {
		return Conf.load(new File(new File(dir(), application), path + ".properties"));
	}

	public synchronized void writeConfiguration(String application, String path, Properties properties) {
		store(new File(new File(dir(), application), path + ".properties"), properties);
	}

	private static File dir() {
		return new File(Conf.dir(), "configurations");
	}

	private static File file(Object bean) {
		return new File(dir(), bean.getClass().getSimpleName() + ".properties");
	}

	/** The bean's read-write properties of type String or Boolean. */
	private static PropertyDescriptor[] properties(Object bean) {
		try {
			return java.util.Arrays.stream(Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors())
					.filter(p -> p.getReadMethod() != null && p.getWriteMethod() != null
							&& (p.getPropertyType() == String.class || p.getPropertyType() == Boolean.class))
					.toArray(PropertyDescriptor[]::new);
		} catch (java.beans.IntrospectionException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void store(File file, Properties properties) {
		file.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			properties.store(writer, null);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file, e);
		}
	}
}
