package model.csd.dao;

/**
 * Hands out the one CSDFactory.
 */
public class CSDFactoryHome {

	private static final CSDFactory factory = new CSDFactory();

	public static CSDFactory getFactory() {
		return factory;
	}
}
