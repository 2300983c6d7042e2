package services.caixaiu.cgd.wingman.iesservice.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.Endpoint;

import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfDegree;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfIdentificationCardType;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfMaritalStatus;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfMemberCategory;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ArrayOfSchool;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.Degree;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.IdentificationCardType;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.MaritalStatus;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.MemberCategory;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ObjectFactory;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.ReferenceData;
import org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract.School;

import services.caixaiu.cgd.wingman.iesservice.Client;
import services.caixaiu.cgd.wingman.iesservice.IIESService;
import services.caixaiu.cgd.wingman.iesservice.Person;
import services.caixaiu.cgd.wingman.iesservice.Student;
import services.caixaiu.cgd.wingman.iesservice.Worker;

/**
 * Stand-in for the CGD IES SOAP server (IESService), published with JAX-WS on localhost. It serves
 * the reference lists from conf/cgdies.properties (memberCategory.CODE, degree.CODE,
 * maritalStatus.CODE and identificationCardType.CODE = long description; school.CODE = partner
 * code|long description), and registers a student when the data has what the port requires (IES,
 * member category and number, name, identification number, school and course) with codes from
 * those lists; otherwise it answers a SOAP fault naming what is wrong.
 */
@WebService(endpointInterface = "services.caixaiu.cgd.wingman.iesservice.IIESService", serviceName = "IESService",
		portName = "BasicHttpBinding_IIESService", targetNamespace = "http://Wingman.CGD.CaixaIU.Services/IESService")
public class CGDIESServer implements IIESService {

	private final Properties data;

	private final ObjectFactory factory = new ObjectFactory();

	public CGDIESServer(Properties data) {
		this.data = data;
	}

	public static Endpoint start(String address, Properties data) {
		return Endpoint.publish(address, new CGDIESServer(data));
	}

	public ArrayOfSchool getSchools() {
		ArrayOfSchool schools = new ArrayOfSchool();
		for (String code : codes("school")) {
			String[] value = data.getProperty("school." + code).split("\\|", 2);
			School school = fill(new School(), code, value[1]);
			school.setPartnerCode(factory.createSchoolPartnerCode(value[0]));
			schools.getSchool().add(school);
		}
		return schools;
	}

	public ArrayOfDegree getDegrees() {
		ArrayOfDegree degrees = new ArrayOfDegree();
		for (String code : codes("degree"))
			degrees.getDegree().add(fill(new Degree(), code, data.getProperty("degree." + code)));
		return degrees;
	}

	public ArrayOfMaritalStatus getMaritalStatuses() {
		ArrayOfMaritalStatus statuses = new ArrayOfMaritalStatus();
		for (String code : codes("maritalStatus"))
			statuses.getMaritalStatus().add(fill(new MaritalStatus(), code, data.getProperty("maritalStatus." + code)));
		return statuses;
	}

	public ArrayOfIdentificationCardType getIdentificationCardTypes() {
		ArrayOfIdentificationCardType types = new ArrayOfIdentificationCardType();
		for (String code : codes("identificationCardType"))
			types.getIdentificationCardType().add(fill(new IdentificationCardType(), code, data.getProperty("identificationCardType." + code)));
		return types;
	}

	public ArrayOfMemberCategory getMemberCategories() {
		ArrayOfMemberCategory categories = new ArrayOfMemberCategory();
		for (String code : codes("memberCategory"))
			categories.getMemberCategory().add(fill(new MemberCategory(), code, data.getProperty("memberCategory." + code)));
		return categories;
	}

	public String registerStudent(Client client, Person person, Worker worker, Student student) {
		List<String> wrong = new ArrayList<String>();
		if (client == null || person == null || worker == null || student == null)
			throw new IllegalArgumentException("client, person, worker and student are required");
		required(wrong, "MemberNumber", client.getMemberNumber());
		required(wrong, "Name", person.getName());
		required(wrong, "IdentificationCard/Number",
				person.getIdentificationCard() == null || person.getIdentificationCard().getValue() == null ? null
						: person.getIdentificationCard().getValue().getNumber());
		required(wrong, "Course", student.getCourse());
		List<String> partnerCodes = new ArrayList<String>();
		for (String code : codes("school"))
			partnerCodes.add(data.getProperty("school." + code).split("\\|", 2)[0]);
		known(wrong, "IES", client.getIES(), partnerCodes, true);
		known(wrong, "MemberCategoryCode", client.getMemberCategoryCode(), codes("memberCategory"), true);
		known(wrong, "SchoolCode", student.getSchoolCode(), codes("school"), true);
		known(wrong, "MaritalStatusCode", value(person.getMaritalStatusCode()), codes("maritalStatus"), false);
		if (person.getIdentificationCard() != null && person.getIdentificationCard().getValue() != null)
			known(wrong, "IdentificationCard/TypeCode", value(person.getIdentificationCard().getValue().getTypeCode()),
					codes("identificationCardType"), false);
		known(wrong, "AcademicDegreeCode", value(student.getAcademicDegreeCode()), codes("degree"), false);
		if (!wrong.isEmpty())
			throw new IllegalArgumentException("Refused: " + String.join("; ", wrong));
		return "Registered member " + client.getMemberNumber() + " of IES " + client.getIES();
	}

	private static void required(List<String> wrong, String name, String value) {
		if (value == null || value.trim().isEmpty())
			wrong.add(name + " is required");
	}

	private static void known(List<String> wrong, String name, String value, List<String> codes, boolean required) {
		if (value == null || value.trim().isEmpty()) {
			if (required)
				wrong.add(name + " is required");
		} else if (!codes.contains(value))
			wrong.add(name + " " + value + " is unknown");
	}

	private static String value(JAXBElement<String> element) {
		return element == null ? null : element.getValue();
	}

	/** The codes of a list in conf, in order. */
	private List<String> codes(String list) {
		TreeSet<String> codes = new TreeSet<String>();
		for (String key : data.stringPropertyNames())
			if (key.startsWith(list + "."))
				codes.add(key.substring(list.length() + 1));
		return new ArrayList<String>(codes);
	}

	private <T extends ReferenceData> T fill(T item, String code, String description) {
		item.setCode(factory.createReferenceDataCode(code));
		item.setDescription(factory.createReferenceDataDescription(description));
		item.setLongDescription(factory.createReferenceDataLongDescription(description));
		return item;
	}
}
