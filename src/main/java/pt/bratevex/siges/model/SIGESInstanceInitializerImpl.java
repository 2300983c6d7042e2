package pt.bratevex.siges.model;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;

/** Gives SIGES model instances; bound in SIGESModule. */
public class SIGESInstanceInitializerImpl implements ISIGESInstanceInitializer {

	public ISIGESInstance getSIGESInstance(Session session) {
		return new SIGESInstanceImpl(session);
	}
}
