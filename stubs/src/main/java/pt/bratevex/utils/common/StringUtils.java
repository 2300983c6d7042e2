package pt.bratevex.utils.common;

/** Framework stand-in: the utility library's string checks, as commons-lang 2 has them. */
public class StringUtils {

	public static boolean isEmpty(String text) {
		return org.apache.commons.lang.StringUtils.isEmpty(text);
	}

	public static boolean isNotEmpty(String text) {
		return org.apache.commons.lang.StringUtils.isNotEmpty(text);
	}

	/** The text with its first letter in lower case (Individuo: individuo). */
	public static String toLowerFirstChar(String text) {
		return text.isEmpty() ? text : Character.toLowerCase(text.charAt(0)) + text.substring(1);
	}

	public static boolean isNotBlank(String text) {
		return org.apache.commons.lang.StringUtils.isNotBlank(text);
	}

	/** The text, or the default when the text is null. */
	public static String nvl(String text, String defaultValue) {
		return text == null ? defaultValue : text;
	}
}
