package pt.bratevex.dif.controller.interfaces;

import java.util.Map;

/** Framework stand-in: what a stage sees of the request being dispatched. */
public interface IDIFContext {

	IDIFRequest getRequest();

	IDIFSession getSession();

	void redirectTo(String stageID);

	void redirectTo(String stageID, Map<String, Object> parameters);

	/** type: info, warn or error. */
	void addResultMessage(String type, String title, String text);
}
