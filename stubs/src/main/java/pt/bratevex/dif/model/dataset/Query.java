package pt.bratevex.dif.model.dataset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pt.bratevex.utils.common.IBeanAttributes;

/** Framework stand-in: a query of a data set: its filters, inner joins and sorts, run in memory. */
public class Query<T> {

	private final IDataSet<T> dataSet;

	private final List<Filter> filters = new ArrayList<Filter>();

	private final List<String> joins = new ArrayList<String>();

	private final List<Sort> sorts = new ArrayList<Sort>();

	public Query(IDataSet<T> dataSet) {
		this.dataSet = dataSet;
	}

	public Query<T> addFilter(Filter filter) {
		filters.add(filter);
		return this;
	}

	/** A field to fetch; records are read whole here, so every field is at hand. */
	public Query<T> addField(String field) {
		return this;
	}

	public Query<T> addJoin(String path, JoinType type) {
		joins.add(path);
		return this;
	}

	public Query<T> addSort(Sort sort) {
		sorts.add(sort);
		return this;
	}

	public List<T> asList() throws DataSetException {
		List<T> records = new ArrayList<T>(dataSet.load());
		for (Iterator<T> i = records.iterator(); i.hasNext();) {
			T record = i.next();
			boolean keep = true;
			for (String join : joins)
				keep &= IBeanAttributes.read(record, join) != null;
			for (Filter filter : filters)
				keep = keep && filter.matches(record);
			if (!keep)
				i.remove();
		}
		for (int s = sorts.size() - 1; s >= 0; s--)
			records.sort(sorts.get(s).comparator());
		return records;
	}

	/** The one record found, or null when none is. */
	public T singleValue() throws DataSetException {
		List<T> records = asList();
		if (records.size() > 1)
			throw new DataSetException("More than one record found", null);
		return records.isEmpty() ? null : records.get(0);
	}
}
