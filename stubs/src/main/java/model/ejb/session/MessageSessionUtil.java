package model.ejb.session;

/** Message-translation session bean stand-in: its JNDI lookup; nothing in this program translates item descriptions. */
public class MessageSessionUtil {

	public static MessageSessionLocalHome getLocalHome() {
		throw new UnsupportedOperationException("not used by this program");
	}
}
