package model.css.dao;

/**
 * Hands out the one CSSFactory.
 */
public class CSSFactoryHome {

	private static final CSSFactory factory = new CSSFactory();

	public static CSSFactory getFactory() {
		return factory;
	}
}
