package model.siges.dao;

/**
 * Hands out the one SIGESFactory.
 */
public class SIGESFactoryHome {

	private static final SIGESFactory factory = new SIGESFactory();

	public static SIGESFactory getFactory() {
		return factory;
	}
}
