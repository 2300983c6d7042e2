package pt.bratevex.dif.model.dataset;

import java.util.Comparator;

import pt.bratevex.utils.common.IBeanAttributes;

/** Framework stand-in: a sort of a query on an attribute path (nulls last). */
public class Sort {

	private final SortMode mode;

	private final String attribute;

	public Sort(SortMode mode, String attribute) {
		this.mode = mode;
		this.attribute = attribute;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	<T> Comparator<T> comparator() {
		Comparator<Comparable> values = Comparator.nullsLast(mode == SortMode.DESCENDING
				? Comparator.<Comparable>reverseOrder() : Comparator.<Comparable>naturalOrder());
		return Comparator.comparing(record -> (Comparable) IBeanAttributes.read(record, attribute), values);
	}
}
