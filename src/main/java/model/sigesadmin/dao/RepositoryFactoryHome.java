package model.sigesadmin.dao;

/**
 * Hands out the one RepositoryFactory (the sigesnet repository on PostgreSQL).
 */
public class RepositoryFactoryHome {

	private static final RepositoryFactory factory = new RepositoryFactoryPostgresql();

	public static RepositoryFactory getFactory() {
		return factory;
	}
}
