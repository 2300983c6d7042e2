package pt.bratevex.iss;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Process server stand-in: a process's results, a list of messages (errors) per key. */
public class ProcessResults {

	private final Map<String, ArrayList<String>> results = new LinkedHashMap<String, ArrayList<String>>();

	public void setResult(String key, ArrayList<String> messages) {
		results.put(key, messages);
	}

	public Map<String, ArrayList<String>> getResults() {
		return results;
	}
}
