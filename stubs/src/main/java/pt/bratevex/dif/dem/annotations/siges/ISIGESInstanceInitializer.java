package pt.bratevex.dif.dem.annotations.siges;

import org.hibernate.Session;

import pt.bratevex.siges.SIGESException;
import pt.bratevex.siges.model.ISIGESInstance;

/**
 * Framework stand-in: gives the SIGES model instance (the project binds it in its own Guice module).
 * A null session means the instance uses the thread's current Hibernate session.
 */
public interface ISIGESInstanceInitializer {

	ISIGESInstance getSIGESInstance(Session session) throws SIGESException;
}
