/*
 * Builds data sets over SIA_OPTICO tables from the session supplier the model instance hands in.
 */
package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.sia_optico.MatriculasSiaOpt;

/** The data sets of the SIA_OPTICO schema (enrolment). */
public class SIAOPTICODataSets {

	private final Supplier<Session> sessions;

	SIAOPTICODataSets(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	/**
	 * A new data set on each call; it resolves its session through the shared supplier.
	 */
	public IDataSet<MatriculasSiaOpt> getMatriculasSiaOptDataSet() {
		return new HibernateDataSet<MatriculasSiaOpt>(sessions, MatriculasSiaOpt.class);
	}
}
