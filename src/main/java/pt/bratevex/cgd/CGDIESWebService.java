package pt.bratevex.cgd;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ReferenceData;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.School;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.host.Conf;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.siges.SIGESException;
import pt.bratevex.siges.model.data.web_cgdis.IntegratorLog;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import services.caixaiu.cgd.wingman.iesservice.IESService;
import services.caixaiu.cgd.wingman.iesservice.IIESService;

/**
 * The CGD IES service as the application uses it. The reference lists are fetched once and kept
 * (in the background from start-up, or when first asked for); each is a data set of beans with id
 * (the CGD code), longDescription and, for schools, partnerCode. The mappings of SIGES codes to CGD
 * codes come from CGDISConfigurations. Each send of a student's data is logged in IntegratorLog.
 * The service's address is the WSDL's, or cgdies.address in conf/host.properties when set.
 */
public class CGDIESWebService {

	private static final Logger logger = Logger.getLogger(CGDIESWebService.class.getName());

	private static final Map<String, Function<IIESService, List<? extends ReferenceData>>> LISTS = new LinkedHashMap<String, Function<IIESService, List<? extends ReferenceData>>>();

	static {
		LISTS.put("schools", port -> port.getSchools().getSchool());
		LISTS.put("academicDegrees", port -> port.getDegrees().getDegree());
		LISTS.put("maritalStatuses", port -> port.getMaritalStatuses().getMaritalStatus());
		LISTS.put("identificationCardTypes", port -> port.getIdentificationCardTypes().getIdentificationCardType());
		LISTS.put("memberCategories", port -> port.getMemberCategories().getMemberCategory());
	}

	private static final Map<String, List<GenericBeanAttributes>> cache = new ConcurrentHashMap<String, List<GenericBeanAttributes>>();

	/** Fetches the reference lists on a thread of their own; a failure is logged, and the list fetched again when asked for. */
	public static void initializeCacheInBackground() {
		Thread loader = new Thread(() -> {
			try {
				for (String list : LISTS.keySet())
					list(list);
			} catch (WebServiceException e) {
				logger.log(Level.WARNING, "Cannot fetch the CGD IES reference lists", e);
			}
		}, "CGD IES cache");
		loader.setDaemon(true);
		loader.start();
	}

	public static IDataSet<GenericBeanAttributes> getSchools() {
		return new ListDataSet<GenericBeanAttributes>(list("schools"), "id");
	}

	public static IDataSet<GenericBeanAttributes> getAcademicDegrees() {
		return new ListDataSet<GenericBeanAttributes>(list("academicDegrees"), "id");
	}

	public static IDataSet<GenericBeanAttributes> getMaritalStatuses() {
		return new ListDataSet<GenericBeanAttributes>(list("maritalStatuses"), "id");
	}

	public static IDataSet<GenericBeanAttributes> getIdentificationCardTypes() {
		return new ListDataSet<GenericBeanAttributes>(list("identificationCardTypes"), "id");
	}

	public static IDataSet<GenericBeanAttributes> getMemberCategories() {
		return new ListDataSet<GenericBeanAttributes>(list("memberCategories"), "id");
	}

	/** SIGES institution code to IES (school partner code). */
	public static Map<String, String> getMappedInstitutions() {
		return mapped(CGDISConfigurations.getInstance().getMappingInstitutions());
	}

	public static Map<String, String> getMappedMaritalStatuses() {
		return mapped(CGDISConfigurations.getInstance().getMappingMaritalStatuses());
	}

	public static Map<String, String> getMappedIdentificationTypes() {
		return mapped(CGDISConfigurations.getInstance().getMappingIdentificationCardTypes());
	}

	public static Map<String, String> getMappedAccademicDegrees() {
		return mapped(CGDISConfigurations.getInstance().getMappingAcademicDegrees());
	}

	/**
	 * Sends the student's data and logs the send, unread: result 'S' with the service's answer as
	 * reason, or 'F' with why the service refused it or could not be reached.
	 */
	public static void sendDataToCGD(CGDIESRequest request) throws DataSetException, SIGESException {
		IntegratorLog log = new IntegratorLog();
		log.setHistalun(request.getHistalu());
		log.setViewed('N');
		try {
			log.setReason(port().registerStudent(request.getClient(), request.getPerson(), request.getWorker(), request.getStudent()));
			log.setLogResult('S');
		} catch (SOAPFaultException e) {
			log.setReason(e.getFault().getFaultString());
			log.setLogResult('F');
		} catch (WebServiceException e) {
			log.setReason(e.getMessage());
			log.setLogResult('F');
		}
		log.setLogDate(new Date());
		DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getSIGESInstance(null).getWEBCGDIS()
				.getIntegratorLogDataSet().insert(log);
	}

	private static Map<String, String> mapped(String mapping) {
		return CollectionUtils.stringToKeyValueMap(StringUtils.nvl(mapping, ""));
	}

	private static List<GenericBeanAttributes> list(String name) {
		List<GenericBeanAttributes> beans = cache.get(name);
		if (beans == null) {
			beans = new ArrayList<GenericBeanAttributes>();
			for (ReferenceData item : LISTS.get(name).apply(port())) {
				GenericBeanAttributes bean = new GenericBeanAttributes();
				bean.setAttribute("id", value(item.getCode()));
				bean.setAttribute("longDescription", value(item.getLongDescription()));
				if (item instanceof School)
					bean.setAttribute("partnerCode", value(((School) item).getPartnerCode()));
				beans.add(bean);
			}
			cache.put(name, beans);
		}
		return beans;
	}

	private static String value(JAXBElement<String> element) {
		return element == null ? null : element.getValue();
	}

	private static IIESService port() {
		IIESService port = new IESService().getBasicHttpBindingIIESService();
		String address = Conf.host("cgdies.address", null);
		if (address != null)
			((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
		return port;
	}
}
