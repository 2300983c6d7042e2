package model.sia.dao;

/**
 * Hands out the one SIAFactory.
 */
public class SIAFactoryHome {

	private static final SIAFactory factory = new SIAFactory();

	public static SIAFactory getFactory() {
		return factory;
	}
}
