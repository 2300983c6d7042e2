package model.cse.dao;

/**
 * Hands out the one CSEFactory.
 */
public class CSEFactoryHome {

	private static final CSEFactory factory = new CSEFactory();

	public static CSEFactory getFactory() {
		return factory;
	}
}
