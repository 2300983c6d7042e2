package pt.bratevex.utils.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

/**
 * Framework stand-in: a bean whose attributes are read by name. A dotted name walks the bean's
 * relations (histalun.alunos.individuo.nome); a bean's attributes are its getters.
 */
public interface IBeanAttributes {

	default Object getAttribute(String name) {
		return read(this, name);
	}

	default String getAttributeAsString(String name) {
		Object value = getAttribute(name);
		return value == null ? null : value.toString();
	}

	/** The value at the dotted path from the bean; null when a step is null. */
	static Object read(Object bean, String path) {
		Object value = bean;
		for (String name : path.split("\\.")) {
			if (value == null)
				return null;
			if (value instanceof GenericBeanAttributes) {
				value = ((GenericBeanAttributes) value).getAttribute(name);
				continue;
			}
			String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			try {
				Method getter;
				try {
					getter = value.getClass().getMethod("get" + suffix);
				} catch (NoSuchMethodException e) {
					getter = value.getClass().getMethod("is" + suffix);
				}
				value = getter.invoke(value);
			} catch (NoSuchMethodException | IllegalAccessException e) {
				throw new IllegalArgumentException("No attribute " + name + " in " + value.getClass().getName());
			} catch (InvocationTargetException e) {
				throw new IllegalStateException(e.getCause());
			}
		}
		return value;
	}
}
