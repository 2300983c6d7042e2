package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.cse.TableGrausCurso;

/** The data sets of the CSE schema. */
public class CSEDataSets {

	private final Supplier<Session> sessions;

	CSEDataSets(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	public IDataSet<TableGrausCurso> getTableGrausCursoDataSet() {
		return new HibernateDataSet<TableGrausCurso>(sessions, TableGrausCurso.class);
	}
}
