package model.csh.dao;

/** Hands out the one CSHFactory. */
public class CSHFactoryHome {

	private static final CSHFactory factory = new CSHFactoryImpl();

	public static CSHFactory getFactory() {
		return factory;
	}
}
