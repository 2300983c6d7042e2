package pt.bratevex.dif.model.dataset;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.hibernate.Session;

/**
 * Framework stand-in: the data set of a mapped entity, read and written through Hibernate. Each
 * call runs in the session's transaction, or in one of its own when none is active.
 */
public class HibernateDataSet<T> implements IDataSet<T> {

	private final Supplier<Session> sessions;

	private final Class<T> type;

	public HibernateDataSet(Supplier<Session> sessions, Class<T> type) {
		this.sessions = sessions;
		this.type = type;
	}

	public Query<T> query() {
		return new Query<T>(this);
	}

	public List<T> load() throws DataSetException {
		return inTransaction(session -> session.createQuery("from " + type.getName(), type).list());
	}

	public String getIdAttribute() {
		return sessions.get().getSessionFactory().getClassMetadata(type).getIdentifierPropertyName();
	}

	public T insert(T record) throws DataSetException {
		return inTransaction(session -> {
			session.save(record);
			return record;
		});
	}

	public T update(T record) throws DataSetException {
		return inTransaction(session -> type.cast(session.merge(record)));
	}

	private <R> R inTransaction(Function<Session, R> work) throws DataSetException {
		Session session = sessions.get();
		boolean active = session.getTransaction().isActive();
		if (!active)
			session.beginTransaction();
		try {
			R result = work.apply(session);
			if (!active)
				session.getTransaction().commit();
			return result;
		} catch (RuntimeException e) {
			if (!active && session.getTransaction().isActive())
				session.getTransaction().rollback();
			throw new DataSetException(type.getSimpleName() + ": " + e.getMessage(), e);
		}
	}
}
