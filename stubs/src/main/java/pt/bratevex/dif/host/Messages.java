package pt.bratevex.dif.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Framework host stand-in: a class's messages file, ClassName.properties beside the class (UTF-8). */
public class Messages {

	public static Map<String, String> of(Class<?> type) {
		Map<String, String> messages = new HashMap<String, String>();
		try (InputStream in = type.getResourceAsStream(type.getSimpleName() + ".properties")) {
			if (in != null) {
				Properties properties = new Properties();
				properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				for (String key : properties.stringPropertyNames())
					messages.put(key, properties.getProperty(key));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the messages of " + type.getName(), e);
		}
		return messages;
	}
}
