/*
 * Backs the CGD IS administration page. execute copies the integration settings from the
 * CGDISConfigurations instance into form fields, and submitClientData writes the submitted values
 * back and persists them through the injected configurations manager. Four editable grids pair
 * local SIGES code tables (marital status, academic degree, institution, identification type) with
 * codes offered by CGDIESWebService. Each pairing is stored as one entry of a key-value string
 * held in that same configuration. A log grid lists integrator records, narrowed by fields bound
 * to the logFilter form, while getters supply the option lists and combo feeds for the page's
 * selects.
 */
package pt.bratevex.siges.entities.cgdis;

import com.google.inject.Inject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.cgd.CGDIESWebService;
import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.DataSetRESTfulExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.SIGESInstanceImpl;
import pt.bratevex.siges.model.data.cse.TableGrausCurso;
import pt.bratevex.siges.model.data.siges.TableEstCivil;
import pt.bratevex.siges.model.data.siges.TableInstituic;
import pt.bratevex.siges.model.data.siges.TableTiposId;
import pt.bratevex.siges.model.data.web_cgdis.IntegratorLog;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.IConfigurations;

/**
 * P&aacute;gina de administra&ccedil;&atilde;o do CGD IS
 */
@StageDefinition(name = "P\u00e1gina de Administra\u00e7\u00e3o do CGD IS", service = "CGDISAdminService")
@View(target = "cgdis/cgdisadmin.jsp")
public class CGDISAdminStage {

	/**
	 * Bound to the clientData form; filled from the configuration by execute and saved back by
	 * submitClientData, as are ies, memberCategoryCode and produtionMode.
	 */
	@Parameter(linkToForm = "clientData")
	protected Boolean								active;

	@Inject
	protected IConfigurations						configurationsManager;

	@Context
	protected IDIFContext							context;

	@Parameter(constraints = "required", linkToForm = "clientData")
	protected String								group;

	/**
	 * Key of the grid row being updated; each PUT handler uses it both as the map key for the new
	 * mapping and to re-query the row sent back in the response.
	 */
	@Parameter
	protected String								id;

	@Parameter(constraints = "required", linkToForm = "clientData")
	protected String								ies;

	@Parameter(linkToForm = "logFilter", constraints = "date")
	protected String								logDateEndFilter;

	@Parameter(linkToForm = "logFilter", constraints = "date")
	protected String								logDateIniFilter;

	/**
	 * "A" adds no date filter; any other value, such as "S", filters logDate between
	 * logDateIniFilter and logDateEndFilter, the two fields the rule names.
	 */
	@Parameter(linkToForm = "logFilter", defaultValue = "A")
	@Rule(ruleId = "dependent", value = "S", parameters = "logDateIniFilter,logDateEndFilter")
	protected String								logDatesFilter;

	/**
	 * Log result to show, compared with logResult, or "A" for all. Because it defaults to "F" and
	 * is kept in the session, the grid lists failed entries until the user picks another state,
	 * and the choice survives later requests.
	 */
	@Parameter(linkToForm = "logFilter", defaultValue = "F")
	@Persist(scope = ParameterScope.SESSION)
	protected String								logStateFilter;

	@Parameter(constraints = "required", linkToForm = "clientData")
	protected String								memberCategoryCode;

	@Parameter(constraints = "numeric,required", linkToForm = "clientData")
	protected String								memberNumber;

	@Parameter(linkToForm = "clientData")
	protected Boolean								produtionMode;

	/**
	 * Viewed state to show, compared with the viewed attribute ("Y" or "N"); "A" adds no filter.
	 * Kept in the session like logStateFilter.
	 */
	@Parameter(linkToForm = "logFilter", defaultValue = "A")
	@Persist(scope = ParameterScope.SESSION)
	protected String								readFilter;

	/**
	 * When set, matched as a substring of the reason attribute.
	 */
	@Parameter(linkToForm = "logFilter")
	protected String								reasonFilter;

	/**
	 * Source of the grid datasets through getSIGES, getCSE and getWEBCGDIS; each stage object
	 * builds its own instance.
	 */
	protected ISIGESInstance						siges	= new SIGESInstanceImpl(
																	null);

	/**
	 * Localized texts used as option labels, column values and link titles; keys read here are
	 * all, yes, no, success, fail and dateInterval.
	 */
	@InjectMessages
	protected Map<String, String>									stageMessages;

	/**
	 * Loads the stored configuration into the clientData fields, so the form opens showing the
	 * current settings.
	 */
	@Execute
	public void execute() {
		this.active = CGDISConfigurations.getInstance().getActive();
		this.ies = CGDISConfigurations.getInstance().getIes();
		this.memberCategoryCode = CGDISConfigurations.getInstance().getMemberCategoryCode();
		this.produtionMode = CGDISConfigurations.getInstance().getProductionMode();
	}

	public Integer getActiveTab() {
		return 0;
	}

	/**
	 * Combo feeds list the web service's own codes, each labelled by its longDescription; these
	 * are the values the mapping columns pair with local codes.
	 */
	@OnAJAX("academicDegrees")
	public IJSONResponse getCGDAcademicDegreesAJAX() {
		return new JSONResponseDataSetComboBox(
				CGDIESWebService.getAcademicDegrees(), "longDescription");
	}

	@OnAJAX("identificationCardTypes")
	public IJSONResponse getCGDIdentificationCardTypesAJAX() {
		return new JSONResponseDataSetComboBox(
				CGDIESWebService.getIdentificationCardTypes(),
				"longDescription");
	}

	@OnAJAX("maritalStatuses")
	public IJSONResponse getCGDMaritalStatusesAJAX() {
		return new JSONResponseDataSetComboBox(
				CGDIESWebService.getMaritalStatuses(), "longDescription");
	}

	/**
	 * Builds "A=<all text>,S=<date interval text>" and turns it into options, the two values
	 * logDatesFilter distinguishes.
	 */
	public List<Option<String>> getDatesForFilter()
			throws DataSetException {
		return Option.mapToOptions(CollectionUtils
				.keyValueStringToMap("A="+stageMessages.get("all")+",S="+stageMessages.get("dateInterval")));
	}
	
	/**
	 * Marital-status grid, each row keyed by idEstCivil, with a calculated "mapping" column
	 * holding the paired external code.
	 */
	@OnAJAX("estadosCivis")
	public IJSONResponse getEstadosCivis() throws Exception {

		JSONResponseDataSetGrid<TableEstCivil> response = new JSONResponseDataSetGrid<TableEstCivil>(
				siges.getSIGES().getTableEstCivilDataSet());
		response.setHandleRESTActions(false, false, true, false, null);

		// Handle update
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			// On a PUT the body carries the new mapping for row id. The stored string is parsed, a
			// null string being treated as empty. The entry for id is set, and the whole map is
			// written back and persisted before the row is re-queried for the response.
			String mapping = (String) response
					.getBeanAttributesFromJSONRequestBody(context).get("mapping");

			String mapAsString = StringUtils.nvl(
					CGDISConfigurations.getInstance().getMappingMaritalStatuses(), "");
			LinkedHashMap<String, String> map = CollectionUtils
					.stringToKeyValueMap(mapAsString);

			// put replaces any earlier entry for the same id, so a code never holds two mappings;
			// for example, id "2" with body mapping "C" becomes "2"→"C", and a LinkedHashMap keeps
			// a replaced key in its old position in the string.
			map.put(id, mapping);

			CGDISConfigurations.getInstance().setMappingMaritalStatuses(
					CollectionUtils.keyValueMapToString(map));

			configurationsManager
					.writeConfiguration(CGDISConfigurations.getInstance());

			DataSetRESTfulExecutor<TableEstCivil> executor = response.getRESTfulExecutor();
			response.setActionResponse(new RESTfullResponse(
					true, executor.getRecordFromQuery(id)));
		}

		// Added after the update branch, so on a PUT the column is parsed from the mapping string
		// that was just set.
		response.addCalculatedField("mapping", new MappingCalcField(
				"idEstCivil", CGDISConfigurations.getInstance().getMappingMaritalStatuses()));

		return response;
	}

	/**
	 * Same update flow as getEstadosCivis, storing pairs in the academic-degree mapping and
	 * reading codeGrau from each row.
	 */
	@OnAJAX("grauCurso")
	public IJSONResponse getGrauCurso() throws Exception {

		JSONResponseDataSetGrid<TableGrausCurso> response = new JSONResponseDataSetGrid<TableGrausCurso>(
				siges.getCSE().getTableGrausCursoDataSet());
		response.setHandleRESTActions(false, false, true, false, null);

		// Handle update
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String mapping = (String) response
					.getBeanAttributesFromJSONRequestBody(context).get("mapping");

			String mapAsString = StringUtils.nvl(
					CGDISConfigurations.getInstance().getMappingAcademicDegrees(), "");
			LinkedHashMap<String, String> map = CollectionUtils
					.stringToKeyValueMap(mapAsString);

			map.put(id, mapping);

			CGDISConfigurations.getInstance().setMappingAcademicDegrees(
					CollectionUtils.keyValueMapToString(map));

			configurationsManager
					.writeConfiguration(CGDISConfigurations.getInstance());

			DataSetRESTfulExecutor<TableGrausCurso> executor = response
					.getRESTfulExecutor();
			response.setActionResponse(new RESTfullResponse(
					true, executor.getRecordFromQuery(id)));
		}

		response.addCalculatedField("mapping", new MappingCalcField(
				"codeGrau", CGDISConfigurations.getInstance().getMappingAcademicDegrees()));

		return response;
	}

	/**
	 * Same update flow for institutions, keyed by codeInstituic; only rows whose codePublico is
	 * "S" are listed or matched.
	 */
	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes() throws Exception {

		JSONResponseDataSetGrid<TableInstituic> response = new JSONResponseDataSetGrid<TableInstituic>(
				siges.getSIGES().getTableInstituicDataSet());
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		response.setHandleRESTActions(false, false, true, false, null);

		// Handle update
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String mapping = (String) response
					.getBeanAttributesFromJSONRequestBody(context).get("mapping");

			String mapAsString = StringUtils.nvl(
					CGDISConfigurations.getInstance().getMappingInstitutions(), "");
			LinkedHashMap<String, String> map = CollectionUtils
					.stringToKeyValueMap(mapAsString);

			map.put(id, mapping);

			CGDISConfigurations.getInstance().setMappingInstitutions(
					CollectionUtils.keyValueMapToString(map));

			configurationsManager
					.writeConfiguration(CGDISConfigurations.getInstance());

			DataSetRESTfulExecutor<TableInstituic> executor = response
					.getRESTfulExecutor();
			response.setActionResponse(new RESTfullResponse(
					true, executor.getRecordFromQuery(id)));
		}

		response.addCalculatedField("mapping", new MappingCalcField(
				"codeInstituic", CGDISConfigurations.getInstance().getMappingInstitutions()));

		return response;
	}

	/**
	 * Institution choices are keyed by partnerCode, the same key getSchools uses for its options.
	 */
	@OnAJAX("instituitionsAjax")
	public IJSONResponse getInstitutionsAjax() {
		JSONResponseDataSetComboBox<GenericBeanAttributes> dataset = new JSONResponseDataSetComboBox<GenericBeanAttributes>(
				CGDIESWebService.getSchools(), "longDescription");
		dataset.setKeyField("partnerCode");
		return dataset;
	}

	@OnAJAX("log")
	public IJSONResponse getLog() {

		JSONResponseDataSetGrid<IntegratorLog> response = new JSONResponseDataSetGrid<IntegratorLog>(
				siges.getWEBCGDIS().getIntegratorLogDataSet());
		response.setHandleRESTActions(false, false, true, false, null);
		// The join brings histalun, alunos and individuo with each log row; InfoAlunoCalcField
		// reads the student id and name along this path and sorts by it.
		response.addJoin("histalun.alunos.individuo", JoinType.NORMAL);

		response.addCalculatedField("aluno", new InfoAlunoCalcField(context.getSession()));

		response.addCalculatedField("resultCalc", new LogResultCalcField(stageMessages));

		response.addCalculatedField("viewedCalc", new Checked2("viewed", "Y",
				stageMessages.get("yes"), stageMessages.get("no")));

		response.addCalculatedField("actionsCalc",
				new IntegratorLogActionsCalcField(stageMessages));

		// With no other order requested, newest logDate comes first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "logDate"));

		// For each filter field, "A" means no filter; the comparison ignores case, so "a" also
		// disables it.
		if (!"A".equalsIgnoreCase(logStateFilter))
			response.addFilter(new Filter("logResult", FilterType.EQUALS,
					logStateFilter));
		if (!"A".equalsIgnoreCase(readFilter))
			response.addFilter(new Filter("viewed", FilterType.EQUALS,
					readFilter));
		// Any value other than "A" adds the date range, so both date fields are used whenever this
		// branch runs.
		if (!"A".equalsIgnoreCase(logDatesFilter))
			response.addFilter(new Filter("logDate", FilterType.BETWEEN,
					logDateIniFilter, logDateEndFilter));

		// The text is wrapped in wildcards; "timeout" becomes LIKE "%timeout%", matching any
		// reason that contains it.
		if (reasonFilter != null)
			response.addFilter(new Filter("reason", FilterType.LIKE, "%"
					+ reasonFilter + "%"));

		return response;

	}

	/**
	 * Options are keyed by category id and labelled by longDescription; they supply the values for
	 * memberCategoryCode.
	 */
	public List<Option<String>> getMemberCategories()
			throws DataSetException {
		return Option.listToOptions(CGDIESWebService.getMemberCategories()
				.query().asList(), "id", "longDescription");
	}

	/**
	 * Values A, Y and N, matching what getLog compares with readFilter.
	 */
	public List<Option<String>> getReadStatesForFilter()
			throws DataSetException {
		return Option.mapToOptions(CollectionUtils
				.keyValueStringToMap("A="+stageMessages.get("all")+",Y="+stageMessages.get("yes")+",N="+stageMessages.get("no")));
	}

	public List<Option<String>> getSchools() throws DataSetException {
		return Option.listToOptions(CGDIESWebService.getSchools()
				.query().asList(), "partnerCode", "longDescription");
	}

	/**
	 * Values A, S and F; S and F are the two outcomes LogResultCalcField tells apart.
	 */
	public List<Option<String>> getStatesForFilter()
			throws DataSetException {
		return Option.mapToOptions(CollectionUtils
				.keyValueStringToMap("A="+stageMessages.get("all")+",S="+stageMessages.get("success")+",F="+stageMessages.get("fail")));
	}

	/**
	 * Same update flow for identification types, keyed by codeTipoId.
	 */
	@OnAJAX("tiposIdentificacao")
	public IJSONResponse getTiposIdentificacao() throws Exception {

		JSONResponseDataSetGrid<TableTiposId> response = new JSONResponseDataSetGrid<TableTiposId>(
				siges.getSIGES().getTableTiposIdDataSet());
		response.setHandleRESTActions(false, false, true, false, null);

		// Handle update
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String mapping = (String) response
					.getBeanAttributesFromJSONRequestBody(context).get("mapping");

			String mapAsString = StringUtils.nvl(CGDISConfigurations
					.getInstance().getMappingIdentificationCardTypes(), "");
			LinkedHashMap<String, String> map = CollectionUtils
					.stringToKeyValueMap(mapAsString);

			map.put(id, mapping);

			CGDISConfigurations.getInstance().setMappingIdentificationCardTypes(
					CollectionUtils.keyValueMapToString(map));

			configurationsManager
					.writeConfiguration(CGDISConfigurations.getInstance());

			DataSetRESTfulExecutor<TableTiposId> executor = response.getRESTfulExecutor();
			response.setActionResponse(new RESTfullResponse(
					true, executor.getRecordFromQuery(id)));
		}

		response.addCalculatedField("mapping", new MappingCalcField(
				"codeTipoId", CGDISConfigurations.getInstance().getMappingIdentificationCardTypes()));

		return response;
	}

	/**
	 * Inverse of execute: copies the validated clientData fields into the configuration and writes
	 * it, so the next execute reads them back.
	 */
	@OnAJAXSubmit("clientData")
	public void submitClientData() throws Exception {
		CGDISConfigurations.getInstance().setIes(ies);
		CGDISConfigurations.getInstance().setMemberCategoryCode(
				memberCategoryCode);
		CGDISConfigurations.getInstance().setActive(active);
		CGDISConfigurations.getInstance().setProductionMode(produtionMode);

		configurationsManager
				.writeConfiguration(CGDISConfigurations.getInstance());
	}
}
