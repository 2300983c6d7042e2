package model.csp.dao;

/**
 * Hands out the one CSPFactory.
 */
public class CSPFactoryHome {

	private static final CSPFactory factory = new CSPFactory();

	public static CSPFactory getFactory() {
		return factory;
	}
}
