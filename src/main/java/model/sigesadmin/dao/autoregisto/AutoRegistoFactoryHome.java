/*
 * Holds one AutoRegistoFactory, created when the class loads, and returns that same instance on
 * every getFactory call.
 */
package model.sigesadmin.dao.autoregisto;

/**
 * Hands out the one AutoRegistoFactory.
 */
public class AutoRegistoFactoryHome {

	private static final AutoRegistoFactory factory = new AutoRegistoFactory();

	public static AutoRegistoFactory getFactory() {
		return factory;
	}
}
