package pt.bratevex.siges.model;

import org.hibernate.Session;

/** The SIGES model: its Hibernate session and the data sets of each schema. */
public interface ISIGESInstance {

	/** The instance's session: the one it was given, or the thread's current one. */
	Session getSession();

	SIGESDataSets getSIGES();

	CSEDataSets getCSE();

	WEBCGDISDataSets getWEBCGDIS();

	CXAModel getCXA();

	SIAOPTICODataSets getSIAOptico();
}
