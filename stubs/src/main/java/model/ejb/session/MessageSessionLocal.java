package model.ejb.session;

import model.interfaces.MessageTranslationData;

/** Message-translation session bean stand-in: a message's text by provider, language and id. */
public interface MessageSessionLocal {

	MessageTranslationData getMessage(Short providerID, String language, Long messageID);
}
