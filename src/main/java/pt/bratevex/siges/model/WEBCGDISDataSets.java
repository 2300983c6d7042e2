/*
 * Builds data sets over WEB_CGDIS tables from the session supplier the model instance hands in.
 */
package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.web_cgdis.IntegratorLog;

/** The data sets of the WEB_CGDIS schema (the CGD integration). */
public class WEBCGDISDataSets {

	private final Supplier<Session> sessions;

	WEBCGDISDataSets(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	/**
	 * A new data set on each call; it resolves its session through the shared supplier.
	 */
	public IDataSet<IntegratorLog> getIntegratorLogDataSet() {
		return new HibernateDataSet<IntegratorLog>(sessions, IntegratorLog.class);
	}
}
