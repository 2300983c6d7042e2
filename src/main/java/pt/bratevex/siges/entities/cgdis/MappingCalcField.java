/*
 * Shows, for each grid row, the external code mapped to the row's own code: the value of
 * codeAttribute is looked up in a map parsed from the stored mapping string. Example: with
 * codeAttribute "codeGrau", a row value "L" and map {"L"→"10"}, the column shows "10".
 */
package pt.bratevex.siges.entities.cgdis;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class MappingCalcField extends AbstractCalcField {

	private String codeAttribute;
	private Map<String, String> mappings;

	public MappingCalcField(String codeAttribute, Map<String, String> mappings) {
		this.codeAttribute = codeAttribute;
		this.mappings = mappings;
	}
	
	public MappingCalcField(String codeAttribute, String mappings) {
		// A null mapping string is turned into "" before parsing, so a table with no mappings
		// stored yet gets an empty map.
		this(codeAttribute,
				CollectionUtils.stringToKeyValueMap(StringUtils.nvl(mappings, "")));
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		IBeanAttributes bean = (IBeanAttributes) record;
		// Codes with no entry in the map yield null.
		return mappings.get(bean.getAttributeAsString(codeAttribute));
	}

}
