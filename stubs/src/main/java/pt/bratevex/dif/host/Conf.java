package pt.bratevex.dif.host;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Framework host stand-in: the settings files under conf/ (folder from -Ddif.conf, default "conf"). */
public class Conf {

	private static final Map<String, Properties> files = new HashMap<String, Properties>();

	public static File dir() {
		return new File(System.getProperty("dif.conf", "conf"));
	}

	/** conf/NAME.properties, read once; empty when absent. */
	public static synchronized Properties get(String name) {
		Properties properties = files.get(name);
		if (properties == null) {
			properties = load(new File(dir(), name + ".properties"));
			files.put(name, properties);
		}
		return properties;
	}

	/** A properties file (UTF-8), read now; empty when absent. */
	public static Properties load(File file) {
		Properties properties = new Properties();
		if (file.exists())
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				properties.load(reader);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
		return properties;
	}

	public static String host(String key, String defaultValue) {
		return get("host").getProperty(key, defaultValue);
	}
}
