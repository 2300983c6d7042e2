package pt.bratevex.dif.model.dataset;

import java.util.List;

/** Framework stand-in: a set of records that queries filter, join and sort in memory. */
public interface IDataSet<T> {

	Query<T> query();

	/** Every record of the set. */
	List<T> load() throws DataSetException;

	/** The record whose id attribute's text is id, or null. */
	default T get(String id) throws DataSetException {
		return query().addFilter(new Filter(getIdAttribute(), FilterType.EQUALS, id)).singleValue();
	}

	/** The attribute that identifies a record. */
	String getIdAttribute();

	T insert(T record) throws DataSetException;

	T update(T record) throws DataSetException;
}
