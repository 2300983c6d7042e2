package model.ejb.session;

/** Message-translation session bean stand-in: its local home. */
public interface MessageSessionLocalHome {

	MessageSessionLocal create();
}
