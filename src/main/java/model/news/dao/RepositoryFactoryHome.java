package model.news.dao;

/**
 * Hands out the one news RepositoryFactory.
 */
public class RepositoryFactoryHome {

	private static final RepositoryFactory factory = new RepositoryFactory();

	public static RepositoryFactory getFactory() {
		return factory;
	}
}
