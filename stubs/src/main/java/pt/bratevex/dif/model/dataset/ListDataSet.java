package pt.bratevex.dif.model.dataset;

import java.util.List;

/** Framework stand-in: a read-only data set over a list. */
public class ListDataSet<T> implements IDataSet<T> {

	private final List<T> records;

	private final String idAttribute;

	public ListDataSet(List<T> records, String idAttribute) {
		this.records = records;
		this.idAttribute = idAttribute;
	}

	public Query<T> query() {
		return new Query<T>(this);
	}

	public List<T> load() {
		return records;
	}

	public String getIdAttribute() {
		return idAttribute;
	}

	public T insert(T record) {
		throw new UnsupportedOperationException("not used by this program");
	}

	public T update(T record) {
		throw new UnsupportedOperationException("not used by this program");
	}
}
