package pt.bratevex.utils.common;

/** Framework stand-in: the utility library's string checks, as commons-lang 2 has them. */
public class StringUtils {

	public static boolean isEmpty(String text) {
		return org.apache.commons.lang.StringUtils.isEmpty(text);
	}

	public static boolean isNotBlank(String text) {
		return org.apache.commons.lang.StringUtils.isNotBlank(text);
	}

	/** The text, or the default when the text is null. */
	public static String nvl(String text, String defaultValue) {
		return text == null ? defaultValue : text;
	}
}
