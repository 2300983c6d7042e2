package pt.bratevex.utils.config;

import java.util.Properties;

/** Framework stand-in: the configuration store, of configuration beans and of named properties. */
public interface IConfigurations {

	/** Fills the bean's properties from the store; answers the bean. */
	<T> T readConfiguration(T bean);

	/** Stores the bean's properties (a null property is left out). */
	void writeConfiguration(Object bean);

	/** The properties stored for an application under a path; empty when none are. */
	Properties readConfiguration(String application, String path);

	void writeConfiguration(String application, String path, Properties properties);
}
