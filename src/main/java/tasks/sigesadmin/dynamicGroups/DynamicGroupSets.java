package tasks.sigesadmin.dynamicGroups;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The definition sets of a dynamic group, the filter of the finders of its people: a person belongs
 * when every item of one set holds. An item names a column of the person's row and holds when the
 * column equals its value or, with an end value, lies between the two.
 */
public class DynamicGroupSets {

	/** Set id to item id to {value, end value}. */
	private final Map<String, Map<String, String[]>> sets = new TreeMap<String, Map<String, String[]>>();

	void add(String setID, String itemID, String value, String endValue) {
		sets.computeIfAbsent(setID, set -> new LinkedHashMap<String, String[]>()).put(itemID, new String[] { value, endValue });
	}

	/** The sets as an SQL condition: the items of a set joined by AND, the sets by OR; its values are bound by bind. */
	public String toSQL() {
		StringBuilder sql = new StringBuilder();
		for (Map<String, String[]> items : sets.values()) {
			StringBuilder set = new StringBuilder();
			for (Map.Entry<String, String[]> item : items.entrySet()) {
				if (!item.getKey().matches("\\w+"))
					throw new IllegalArgumentException("Group item " + item.getKey() + " names no column");
				set.append(set.length() == 0 ? "" : " AND ").append(item.getKey())
						.append(item.getValue()[1].isEmpty() ? " = ?" : " BETWEEN ? AND ?");
			}
			sql.append(sql.length() == 0 ? "((" : " OR (").append(set).append(')');
		}
		return sql.append(')').toString();
	}

	/** Binds the values of toSQL's condition from the statement's parameter first on. */
	public void bind(PreparedStatement statement, int first) throws SQLException {
		for (Map<String, String[]> items : sets.values())
			for (String[] values : items.values()) {
				statement.setString(first++, values[0]);
				if (!values[1].isEmpty())
					statement.setString(first++, values[1]);
			}
	}
}
