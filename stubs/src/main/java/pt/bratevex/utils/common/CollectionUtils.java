package pt.bratevex.utils.common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Framework stand-in: maps written as "key=value,key=value" (in the order written). */
public class CollectionUtils {

	public static Map<String, String> keyValueStringToMap(String text) {
		return stringToKeyValueMap(text);
	}

	/** An entry without "=" is left out; the value is what follows the first "=". */
	public static LinkedHashMap<String, String> stringToKeyValueMap(String text) {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (String entry : text.split(",")) {
			int equals = entry.indexOf('=');
			if (equals > 0)
				map.put(entry.substring(0, equals), entry.substring(equals + 1));
		}
		return map;
	}

	public static String keyValueMapToString(Map<String, String> map) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet())
			text.append(text.length() == 0 ? "" : ",").append(entry.getKey()).append('=').append(entry.getValue());
		return text.toString();
	}
}
