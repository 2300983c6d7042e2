/*
 * Builds data sets over the SIGES lookup tables (marital statuses, institutions, identification
 * types), all sharing the session supplier the model instance hands in.
 */
package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.siges.TableEstCivil;
import pt.bratevex.siges.model.data.siges.TableInstituic;
import pt.bratevex.siges.model.data.siges.TableTiposId;

/** The data sets of the SIGES schema. */
public class SIGESDataSets {

	/**
	 * Passed on without being called here, so each data set resolves the session itself when used.
	 */
	private final Supplier<Session> sessions;

	SIGESDataSets(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	/**
	 * Each getter returns a new data set.
	 */
	public IDataSet<TableEstCivil> getTableEstCivilDataSet() {
		return new HibernateDataSet<TableEstCivil>(sessions, TableEstCivil.class);
	}

	public IDataSet<TableInstituic> getTableInstituicDataSet() {
		return new HibernateDataSet<TableInstituic>(sessions, TableInstituic.class);
	}

	public IDataSet<TableTiposId> getTableTiposIdDataSet() {
		return new HibernateDataSet<TableTiposId>(sessions, TableTiposId.class);
	}
}
