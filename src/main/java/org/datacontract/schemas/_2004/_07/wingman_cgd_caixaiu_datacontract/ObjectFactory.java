/*
 * Registers with JAXB the element and type mappings for a family of SOAP reference-data contracts,
 * so a JAXBContext built on this package can marshal and unmarshal them. The no-argument methods
 * hand out fresh, empty beans to be filled, while the one-argument methods wrap a finished value
 * in a JAXBElement that carries its XML element name. Every element name is a static QName
 * constant in one shared namespace, read by the wrapping methods. Declarations with a scope are
 * matched only inside the named owner type, which is how the JAXBElement fields of ReferenceData
 * are resolved.
 */
package org.datacontract.schemas._2004._07.wingman_cgd_caixaiu_datacontract;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ReferenceData_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ReferenceData");
    private final static QName _ArrayOfSchool_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfSchool");
    private final static QName _School_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "School");
    private final static QName _MemberCategory_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "MemberCategory");
    private final static QName _ArrayOfNationality_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfNationality");
    private final static QName _Nationality_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Nationality");
    private final static QName _Country_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Country");
    private final static QName _ArrayOfDegree_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfDegree");
    private final static QName _IdentificationCardType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "IdentificationCardType");
    private final static QName _ArrayOfProfessionalSituation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfProfessionalSituation");
    private final static QName _ArrayOfMemberCategory_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfMemberCategory");
    private final static QName _ArrayOfMaritalStatus_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfMaritalStatus");
    private final static QName _ArrayOfCountry_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfCountry");
    private final static QName _Course_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Course");
    private final static QName _MaritalStatus_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "MaritalStatus");
    private final static QName _ArrayOfCourse_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfCourse");
    private final static QName _ArrayOfIdentificationCardType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ArrayOfIdentificationCardType");
    private final static QName _ProfessionalSituation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "ProfessionalSituation");
    private final static QName _Degree_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Degree");
    /**
     * From here on the names belong to local elements: the field name carries the owner type as a
     * prefix (School, ReferenceData), but the QName's local part is only the child name, e.g.
     * PartnerCode, so the same local name can sit under a different owner without a clash.
     */
    private final static QName _SchoolPartnerCode_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "PartnerCode");
    private final static QName _SchoolCourses_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Courses");
    private final static QName _ReferenceDataLongDescription_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "LongDescription");
    private final static QName _ReferenceDataDescription_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Description");
    private final static QName _ReferenceDataCode_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", "Code");

    /**
     * Plain factory methods: each returns a new, empty bean, which JAXB can use while
     * unmarshalling and callers can use to build objects before filling their properties through
     * setters.
     */
    public ArrayOfMemberCategory createArrayOfMemberCategory() {
        return new ArrayOfMemberCategory();
    }

    public ArrayOfMaritalStatus createArrayOfMaritalStatus() {
        return new ArrayOfMaritalStatus();
    }

    public ArrayOfDegree createArrayOfDegree() {
        return new ArrayOfDegree();
    }

    public Nationality createNationality() {
        return new Nationality();
    }

    public ArrayOfNationality createArrayOfNationality() {
        return new ArrayOfNationality();
    }

    public Course createCourse() {
        return new Course();
    }

    public MemberCategory createMemberCategory() {
        return new MemberCategory();
    }

    public ProfessionalSituation createProfessionalSituation() {
        return new ProfessionalSituation();
    }

    public ArrayOfIdentificationCardType createArrayOfIdentificationCardType() {
        return new ArrayOfIdentificationCardType();
    }

    public ArrayOfCountry createArrayOfCountry() {
        return new ArrayOfCountry();
    }

    /**
     * No-argument overload returning a bare bean; the one-argument createReferenceData further
     * down instead wraps a bean as a ReferenceData element, so choose by whether the element name
     * must travel with the value.
     */
    public ReferenceData createReferenceData() {
        return new ReferenceData();
    }

    public School createSchool() {
        return new School();
    }

    public Country createCountry() {
        return new Country();
    }

    public ArrayOfProfessionalSituation createArrayOfProfessionalSituation() {
        return new ArrayOfProfessionalSituation();
    }

    public Degree createDegree() {
        return new Degree();
    }

    public IdentificationCardType createIdentificationCardType() {
        return new IdentificationCardType();
    }

    public ArrayOfSchool createArrayOfSchool() {
        return new ArrayOfSchool();
    }

    public ArrayOfCourse createArrayOfCourse() {
        return new ArrayOfCourse();
    }

    public MaritalStatus createMaritalStatus() {
        return new MaritalStatus();
    }

    /**
     * Global element declarations: wrapping a value with one of these lets it be marshalled as a
     * document root or placed wherever a JAXBElement of this name is expected.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ReferenceData")
    public JAXBElement<ReferenceData> createReferenceData(ReferenceData value) {
        // The third argument, scope, is null, which marks a global element; ReferenceData.class is
        // the declared type, and a value whose runtime class differs from it is written with an
        // xsi:type attribute naming the actual type.
        return new JAXBElement<ReferenceData>(_ReferenceData_QNAME, ReferenceData.class, null, value);
    }

    /**
     * Array types are wrapped in the same way as single items; the bean to pass in comes from the
     * no-argument createArrayOfSchool().
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfSchool")
    public JAXBElement<ArrayOfSchool> createArrayOfSchool(ArrayOfSchool value) {
        return new JAXBElement<ArrayOfSchool>(_ArrayOfSchool_QNAME, ArrayOfSchool.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "School")
    public JAXBElement<School> createSchool(School value) {
        return new JAXBElement<School>(_School_QNAME, School.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "MemberCategory")
    public JAXBElement<MemberCategory> createMemberCategory(MemberCategory value) {
        return new JAXBElement<MemberCategory>(_MemberCategory_QNAME, MemberCategory.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfNationality")
    public JAXBElement<ArrayOfNationality> createArrayOfNationality(ArrayOfNationality value) {
        return new JAXBElement<ArrayOfNationality>(_ArrayOfNationality_QNAME, ArrayOfNationality.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Nationality")
    public JAXBElement<Nationality> createNationality(Nationality value) {
        return new JAXBElement<Nationality>(_Nationality_QNAME, Nationality.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Country")
    public JAXBElement<Country> createCountry(Country value) {
        return new JAXBElement<Country>(_Country_QNAME, Country.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfDegree")
    public JAXBElement<ArrayOfDegree> createArrayOfDegree(ArrayOfDegree value) {
        return new JAXBElement<ArrayOfDegree>(_ArrayOfDegree_QNAME, ArrayOfDegree.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "IdentificationCardType")
    public JAXBElement<IdentificationCardType> createIdentificationCardType(IdentificationCardType value) {
        return new JAXBElement<IdentificationCardType>(_IdentificationCardType_QNAME, IdentificationCardType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfProfessionalSituation")
    public JAXBElement<ArrayOfProfessionalSituation> createArrayOfProfessionalSituation(ArrayOfProfessionalSituation value) {
        return new JAXBElement<ArrayOfProfessionalSituation>(_ArrayOfProfessionalSituation_QNAME, ArrayOfProfessionalSituation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfMemberCategory")
    public JAXBElement<ArrayOfMemberCategory> createArrayOfMemberCategory(ArrayOfMemberCategory value) {
        return new JAXBElement<ArrayOfMemberCategory>(_ArrayOfMemberCategory_QNAME, ArrayOfMemberCategory.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfMaritalStatus")
    public JAXBElement<ArrayOfMaritalStatus> createArrayOfMaritalStatus(ArrayOfMaritalStatus value) {
        return new JAXBElement<ArrayOfMaritalStatus>(_ArrayOfMaritalStatus_QNAME, ArrayOfMaritalStatus.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfCountry")
    public JAXBElement<ArrayOfCountry> createArrayOfCountry(ArrayOfCountry value) {
        return new JAXBElement<ArrayOfCountry>(_ArrayOfCountry_QNAME, ArrayOfCountry.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Course")
    public JAXBElement<Course> createCourse(Course value) {
        return new JAXBElement<Course>(_Course_QNAME, Course.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "MaritalStatus")
    public JAXBElement<MaritalStatus> createMaritalStatus(MaritalStatus value) {
        return new JAXBElement<MaritalStatus>(_MaritalStatus_QNAME, MaritalStatus.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfCourse")
    public JAXBElement<ArrayOfCourse> createArrayOfCourse(ArrayOfCourse value) {
        return new JAXBElement<ArrayOfCourse>(_ArrayOfCourse_QNAME, ArrayOfCourse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ArrayOfIdentificationCardType")
    public JAXBElement<ArrayOfIdentificationCardType> createArrayOfIdentificationCardType(ArrayOfIdentificationCardType value) {
        return new JAXBElement<ArrayOfIdentificationCardType>(_ArrayOfIdentificationCardType_QNAME, ArrayOfIdentificationCardType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "ProfessionalSituation")
    public JAXBElement<ProfessionalSituation> createProfessionalSituation(ProfessionalSituation value) {
        return new JAXBElement<ProfessionalSituation>(_ProfessionalSituation_QNAME, ProfessionalSituation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Degree")
    public JAXBElement<Degree> createDegree(Degree value) {
        // Last of the global wrappers; each one follows the same pattern of constant QName,
        // declared class equal to the type parameter, and null scope, so a new contract type needs
        // a QName field, a no-argument factory and one wrapper of this shape.
        return new JAXBElement<Degree>(_Degree_QNAME, Degree.class, null, value);
    }

    /**
     * Scoped declaration: scope = School.class means this PartnerCode element is recognised only
     * as a child of School, not as a root and not inside another type.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "PartnerCode", scope = School.class)
    public JAXBElement<String> createSchoolPartnerCode(String value) {
        // The value is a plain String; passing null still yields an element object, and
        // JAXBElement treats a null value as nil, so the marshaller writes the element with
        // xsi:nil instead of leaving it out, whereas a null field on the owner omits the element
        // entirely.
        return new JAXBElement<String>(_SchoolPartnerCode_QNAME, String.class, School.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Courses", scope = School.class)
    public JAXBElement<ArrayOfCourse> createSchoolCourses(ArrayOfCourse value) {
        // The declared type is ArrayOfCourse, so the Courses child of a School carries a whole
        // course list; build it with createArrayOfCourse() and wrap it here before assigning it to
        // the owning School.
        return new JAXBElement<ArrayOfCourse>(_SchoolCourses_QNAME, ArrayOfCourse.class, School.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "LongDescription", scope = ReferenceData.class)
    public JAXBElement<String> createReferenceDataLongDescription(String value) {
        return new JAXBElement<String>(_ReferenceDataLongDescription_QNAME, String.class, ReferenceData.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Description", scope = ReferenceData.class)
    public JAXBElement<String> createReferenceDataDescription(String value) {
        // Example: with r = createReferenceData() and
        // r.setDescription(createReferenceDataDescription("A")), the marshaller emits
        // <Description>A</Description> as r's second child, after Code and before LongDescription,
        // following the propOrder on ReferenceData.
        return new JAXBElement<String>(_ReferenceDataDescription_QNAME, String.class, ReferenceData.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wingman.CGD.CaixaIU.DataContract.SOAP", name = "Code", scope = ReferenceData.class)
    public JAXBElement<String> createReferenceDataCode(String value) {
        // Use this method rather than a hand-built JAXBElement so that the QName, declared type
        // and scope stay in step with the @XmlElementRef on ReferenceData.code.
        return new JAXBElement<String>(_ReferenceDataCode_QNAME, String.class, ReferenceData.class, value);
    }

}
