package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Framework stand-in: the JSON of a grid over a data set: {"success", "total", "result": [records]}
 * with each record's plain attributes and calculated fields. The request may sort it (sort=FIELD,
 * dir=ASC|DESC; else the default sorts apply). A PUT (id=ID, the attributes as a JSON body) updates
 * that record when the grid handles updates and the stage set no action response of its own; the
 * answer to an action is {"success", "result": [the record]}.
 */
public class JSONResponseDataSetGrid<T> implements IJSONResponse {

	private final IDataSet<T> dataSet;

	private final List<Filter> filters = new ArrayList<Filter>();

	private final Map<String, JoinType> joins = new LinkedHashMap<String, JoinType>();

	private final List<Sort> defaultSorts = new ArrayList<Sort>();

	private final Map<String, AbstractCalcField> calculatedFields = new LinkedHashMap<String, AbstractCalcField>();

	private boolean handleUpdate;

	private RESTfullResponse actionResponse;

	public JSONResponseDataSetGrid(IDataSet<T> dataSet) {
		this.dataSet = dataSet;
	}

	/** Which REST actions the grid carries out itself; only update (PUT) is carried out here. */
	public void setHandleRESTActions(boolean create, boolean read, boolean update, boolean delete,
			DataSetRESTfulExecutor<T> executor) {
		this.handleUpdate = update;
	}

	public void addFilter(Filter filter) {
		filters.add(filter);
	}

	public void addJoin(String path, JoinType type) {
		joins.put(path, type);
	}

	public void addDefaultSort(Sort sort) {
		defaultSorts.add(sort);
	}

	public void addCalculatedField(String name, AbstractCalcField field) {
		calculatedFields.put(name, field);
	}

	public void setActionResponse(RESTfullResponse actionResponse) {
		this.actionResponse = actionResponse;
	}

	public DataSetRESTfulExecutor<T> getRESTfulExecutor() {
		return new DataSetRESTfulExecutor<T>(dataSet, query());
	}

	/** The request's JSON body as attribute names and values (a JSON null is null). */
	public Map<String, Object> getBeanAttributesFromJSONRequestBody(IDIFContext context) {
		Map<String, Object> attributes = new HashMap<String, Object>();
		String body = ((HostRequest) context.getRequest()).getBody();
		if (body != null && !body.trim().isEmpty()) {
			JSONObject json = JSONObject.fromObject(body);
			for (Object key : json.keySet())
				attributes.put((String) key, JSONNull.getInstance().equals(json.get(key)) ? null : json.get(key));
		}
		return attributes;
	}

	public String getJSON(IDIFContext context) {
		HostRequest request = (HostRequest) context.getRequest();
		try {
			if (actionResponse == null && handleUpdate && request.getRestAction() == RESTAction.PUT) {
				T record = getRESTfulExecutor().update(request.getParameter("id"), getBeanAttributesFromJSONRequestBody(context));
				actionResponse = new RESTfullResponse(record != null, record);
			}
			JSONArray result = new JSONArray();
			if (actionResponse != null) {
				if (actionResponse.getRecord() != null)
					result.add(toJSON(actionResponse.getRecord()));
				return new JSONObject().element("success", actionResponse.isSuccess()).element("result", result).toString();
			}
			Query<T> query = query();
			String sort = request.getParameter("sort");
			if (sort == null)
				for (Sort defaultSort : defaultSorts)
					query.addSort(defaultSort);
			else if (!calculatedFields.containsKey(sort) || calculatedFields.get(sort).getOrderByField() != null)
				query.addSort(new Sort("DESC".equalsIgnoreCase(request.getParameter("dir")) ? SortMode.DESCENDING : SortMode.ASCENDING,
						calculatedFields.containsKey(sort) ? calculatedFields.get(sort).getOrderByField() : sort));
			for (T record : query.asList())
				result.add(toJSON(record));
			return new JSONObject().element("success", true).element("total", result.size()).element("result", result).toString();
		} catch (DataSetException e) {
			throw new IllegalStateException(e);
		}
	}

	private Query<T> query() {
		Query<T> query = dataSet.query();
		for (Map.Entry<String, JoinType> join : joins.entrySet())
			query.addJoin(join.getKey(), join.getValue());
		for (Filter filter : filters)
			query.addFilter(filter);
		return query;
	}

	/** The record's attributes of plain types (text, numbers, characters, dates) and its calculated fields. */
	private JSONObject toJSON(Object record) {
		JSONObject json = new JSONObject();
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(record.getClass()).getPropertyDescriptors()) {
				Class<?> type = property.getPropertyType();
				if (property.getReadMethod() == null || !(type == String.class || type == Character.class
						|| Number.class.isAssignableFrom(type) || type == Boolean.class || Date.class.isAssignableFrom(type)))
					continue;
				Object value = property.getReadMethod().invoke(record);
				if (value instanceof Date)
					value = new SimpleDateFormat(DataSetRESTfulExecutor.DATE_FORMAT).format(value);
				else if (value instanceof Character)
					value = value.toString();
				json.element(property.getName(), value == null ? JSONNull.getInstance() : value);
			}
		} catch (IntrospectionException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		for (Map.Entry<String, AbstractCalcField> field : calculatedFields.entrySet()) {
			String value = field.getValue().getValue(record);
			json.element(field.getKey(), value == null ? JSONNull.getInstance() : (Object) value);
		}
		return json;
	}
}
