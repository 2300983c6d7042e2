package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Framework stand-in: the JSON of a combo box over a data set: {"success", "total", "result":
 * [{"key", "value"}]}, keyed by the data set's id attribute unless another key field is set.
 */
public class JSONResponseDataSetComboBox<T> implements IJSONResponse {

	private final IDataSet<T> dataSet;

	private final String labelField;

	private String keyField;

	public JSONResponseDataSetComboBox(IDataSet<T> dataSet, String labelField) {
		this.dataSet = dataSet;
		this.labelField = labelField;
		this.keyField = dataSet.getIdAttribute();
	}

	public void setKeyField(String keyField) {
		this.keyField = keyField;
	}

	public String getJSON(IDIFContext context) {
		JSONArray result = new JSONArray();
		try {
			for (T record : dataSet.query().asList())
				result.add(new JSONObject().element("key", String.valueOf(IBeanAttributes.read(record, keyField)))
						.element("value", String.valueOf(IBeanAttributes.read(record, labelField))));
		} catch (DataSetException e) {
			throw new IllegalStateException(e);
		}
		return new JSONObject().element("success", true).element("total", result.size()).element("result", result).toString();
	}
}
