package util.system;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import pt.bratevex.dif.host.Conf;

/**
 * Utility library stand-in: a settings file under conf/ (the file getPropertiesFileName() names),
 * read when the object is made and written back by saveConfigurations.
 */
public abstract class BaseConfigurations {

	private final Properties properties = Conf.load(file());

	/** The file's name under conf/. */
	public abstract String getPropertiesFileName();

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	public void saveConfigurations() throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
			properties.store(writer, null);
		}
	}

	private File file() {
		return new File(Conf.dir(), getPropertiesFileName());
	}
}
