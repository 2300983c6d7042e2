/*
 * Builds data sets and DAOs over CSE tables, each sharing one session supplier handed in by the
 * model instance, so all of them work in the same session.
 */
package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.cse.TableGrausCurso;
import pt.bratevex.siges.model.data.cse.TableSitProf;

/** The data sets of the CSE schema. */
public class CSEDataSets {

	/**
	 * Passed on without being called here; each data set or DAO resolves the session when it uses
	 * it.
	 */
	private final Supplier<Session> sessions;

	CSEDataSets(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	public IDataSet<TableGrausCurso> getTableGrausCursoDataSet() {
		return new HibernateDataSet<TableGrausCurso>(sessions, TableGrausCurso.class);
	}

	/**
	 * A new DAO on each call; it holds no state beyond the shared supplier.
	 */
	public AlunosDAO getAlunosDAO() {
		return new AlunosDAO(sessions);
	}

	public HistalunDAO getHistalunDAO() {
		return new HistalunDAO(sessions);
	}

	public IDataSet<TableSitProf> getTableSitProfDataSet() {
		return new HibernateDataSet<TableSitProf>(sessions, TableSitProf.class);
	}
}
