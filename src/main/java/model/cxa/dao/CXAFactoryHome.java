package model.cxa.dao;

/**
 * Hands out the one CXAFactory.
 */
public class CXAFactoryHome {

	private static final CXAFactory factory = new CXAFactory();

	public static CXAFactory getFactory() {
		return factory;
	}
}
