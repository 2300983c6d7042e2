package util;

import java.util.regex.Matcher;

/** Framework stand-in: the utility library's string replacement. */
public class StringUtil {

	/** Replaces, in order, each match of regex[i] by values[i] (taken literally). */
	public static String replace(String text, String[] regex, String[] values) {
		for (int i = 0; i < regex.length; i++)
			text = text.replaceAll(regex[i], Matcher.quoteReplacement(values[i]));
		return text;
	}
}
