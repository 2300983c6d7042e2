package pt.bratevex.siges.model;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;

/** Hands out the SIGES model (bound in SIGESModule). */
public class SIGESInstanceInitializer implements ISIGESInstanceInitializer {

	public ISIGESInstance getSIGESInstance(Session session) {
		return new SIGESInstanceImpl(session);
	}
}
