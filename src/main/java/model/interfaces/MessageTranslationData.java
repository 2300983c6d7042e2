package model.interfaces;

/**
 * A translated message's text.
 */
public class MessageTranslationData {

	private String messageText = null;

	public String getMessageText() {
		return messageText;
	}
}
