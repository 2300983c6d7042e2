/*
 * Registry that JAXB reads to bind the optional elements of the IES service types. Each QName
 * constant names one element. Each create method wraps a value in a JAXBElement that carries that
 * name, the declared value type and the owning class. Callers build a wrapper here and pass it to
 * the owning type's setter; leaving that field null omits the element entirely. IIESService lists
 * this class in @XmlSeeAlso, so the JAXB context used for the service calls sees these
 * declarations.
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Wraps the optional elements of the IES service's types as values. Each declaration is scoped to
 * its type, so it binds the element only inside that type's content.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ClientGroup_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Group");
    /**
     * Names follow the pattern _<Type><Element>_QNAME, so the owning class can be read from the
     * constant; this one belongs to IdentificationCard.
     */
    private final static QName _IdentificationCardExpirationDate_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "ExpirationDate");
    private final static QName _IdentificationCardIssuer_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Issuer");
    private final static QName _IdentificationCardTypeCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "TypeCode");
    private final static QName _WorkerFiscalCountryCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "FiscalCountryCode");
    private final static QName _WorkerWorkerTypeCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "WorkerTypeCode");
    private final static QName _StudentAcademicDegreeCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "AcademicDegreeCode");
    private final static QName _PersonAddress_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Address");
    private final static QName _PersonCountryOfResidenceCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "CountryOfResidenceCode");
    private final static QName _PersonCounty_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "County");
    private final static QName _PersonDistrict_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "District");
    private final static QName _PersonEmail_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Email");
    private final static QName _PersonFather_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Father");
    private final static QName _PersonFiscalNumber_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "FiscalNumber");
    private final static QName _PersonGenderCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "GenderCode");
    /**
     * IdentificationCard is the one Person element whose value is a complex type rather than text
     * or a date.
     */
    private final static QName _PersonIdentificationCard_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "IdentificationCard");
    private final static QName _PersonMaritalStatusCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "MaritalStatusCode");
    private final static QName _PersonMobilePhone_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "MobilePhone");
    private final static QName _PersonMother_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Mother");
    private final static QName _PersonParish_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Parish");
    private final static QName _PersonPhone_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Phone");
    private final static QName _PersonPlace_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "Place");
    private final static QName _PersonPlaceOfBirthCountryCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "PlaceOfBirthCountryCode");
    private final static QName _PersonPlaceOfBirthCounty_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "PlaceOfBirthCounty");
    private final static QName _PersonPlaceOfBirthDistrict_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "PlaceOfBirthDistrict");
    private final static QName _PersonPlaceOfBirthParish_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "PlaceOfBirthParish");
    private final static QName _PersonPostalCode_QNAME = new QName("http://Wingman.CGD.CaixaIU.Services/IESService", "PostalCode");

    /**
     * Example: createClientGroup("A1") yields an element {namespace}Group holding "A1", with
     * declared type String and scope Client. Passing it to Client.setGroup makes the marshaller
     * write <Group>A1</Group> inside the client, while leaving group null omits the element.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Group", scope = Client.class)
    public JAXBElement<String> createClientGroup(String value) {
        // Passing Client.class as the scope keeps this instance consistent with the declaration
        // above.
        return new JAXBElement<String>(_ClientGroup_QNAME, String.class, Client.class, value);
    }

    /**
     * The expiration date is typed XMLGregorianCalendar, so a java.util.Date must first be
     * converted, for example through DatatypeFactory, before wrapping.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "ExpirationDate", scope = IdentificationCard.class)
    public JAXBElement<XMLGregorianCalendar> createIdentificationCardExpirationDate(XMLGregorianCalendar value) {
        // With declared type XMLGregorianCalendar, the value is printed in XML Schema lexical
        // form. The calendar's set fields decide between date and dateTime form.
        return new JAXBElement<XMLGregorianCalendar>(_IdentificationCardExpirationDate_QNAME, XMLGregorianCalendar.class, IdentificationCard.class, value);
    }

    /**
     * Issuer and TypeCode are optional text inside IdentificationCard. Number, by contrast, is a
     * plain required field and has no factory method here.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Issuer", scope = IdentificationCard.class)
    public JAXBElement<String> createIdentificationCardIssuer(String value) {
        return new JAXBElement<String>(_IdentificationCardIssuer_QNAME, String.class, IdentificationCard.class, value);
    }

    /**
     * IdentificationCard.getTypeCode returns this wrapper, so readers check the wrapper for null
     * before calling getValue() on it.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "TypeCode", scope = IdentificationCard.class)
    public JAXBElement<String> createIdentificationCardTypeCode(String value) {
        return new JAXBElement<String>(_IdentificationCardTypeCode_QNAME, String.class, IdentificationCard.class, value);
    }

    /**
     * FiscalCountryCode and WorkerTypeCode are the two declarations here scoped to Worker.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "FiscalCountryCode", scope = Worker.class)
    public JAXBElement<String> createWorkerFiscalCountryCode(String value) {
        return new JAXBElement<String>(_WorkerFiscalCountryCode_QNAME, String.class, Worker.class, value);
    }

    /**
     * The element is named WorkerTypeCode, so the constant repeats Worker:
     * _WorkerWorkerTypeCode_QNAME.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "WorkerTypeCode", scope = Worker.class)
    public JAXBElement<String> createWorkerWorkerTypeCode(String value) {
        return new JAXBElement<String>(_WorkerWorkerTypeCode_QNAME, String.class, Worker.class, value);
    }

    /**
     * AcademicDegreeCode is the only element declared here with Student scope.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "AcademicDegreeCode", scope = Student.class)
    public JAXBElement<String> createStudentAcademicDegreeCode(String value) {
        return new JAXBElement<String>(_StudentAcademicDegreeCode_QNAME, String.class, Student.class, value);
    }

    /**
     * From here to the end, every declaration is scoped to Person, and all except
     * IdentificationCard carry String values. Each one follows the same three-argument pattern
     * with its own QName.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Address", scope = Person.class)
    public JAXBElement<String> createPersonAddress(String value) {
        // A null value produces an element whose isNil() is true, which the marshaller writes with
        // xsi:nil instead of leaving it out.
        return new JAXBElement<String>(_PersonAddress_QNAME, String.class, Person.class, value);
    }

    /**
     * The country code of residence is wrapped unchecked, so any format rule is left to the
     * server.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "CountryOfResidenceCode", scope = Person.class)
    public JAXBElement<String> createPersonCountryOfResidenceCode(String value) {
        return new JAXBElement<String>(_PersonCountryOfResidenceCode_QNAME, String.class, Person.class, value);
    }

    /**
     * The county text is wrapped as given, with no trimming or validation.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "County", scope = Person.class)
    public JAXBElement<String> createPersonCounty(String value) {
        return new JAXBElement<String>(_PersonCounty_QNAME, String.class, Person.class, value);
    }

    /**
     * The district text is wrapped the same way as county, under its own element name.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "District", scope = Person.class)
    public JAXBElement<String> createPersonDistrict(String value) {
        return new JAXBElement<String>(_PersonDistrict_QNAME, String.class, Person.class, value);
    }

    /**
     * The email text is wrapped as given, with no format check.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Email", scope = Person.class)
    public JAXBElement<String> createPersonEmail(String value) {
        return new JAXBElement<String>(_PersonEmail_QNAME, String.class, Person.class, value);
    }

    /**
     * Father and Mother are separate text elements, each with its own factory method and QName.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Father", scope = Person.class)
    public JAXBElement<String> createPersonFather(String value) {
        return new JAXBElement<String>(_PersonFather_QNAME, String.class, Person.class, value);
    }

    /**
     * The fiscal number is carried as a String, so leading zeros are kept.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "FiscalNumber", scope = Person.class)
    public JAXBElement<String> createPersonFiscalNumber(String value) {
        return new JAXBElement<String>(_PersonFiscalNumber_QNAME, String.class, Person.class, value);
    }

    /**
     * The gender code is plain text, and the accepted codes are not enforced here.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "GenderCode", scope = Person.class)
    public JAXBElement<String> createPersonGenderCode(String value) {
        return new JAXBElement<String>(_PersonGenderCode_QNAME, String.class, Person.class, value);
    }

    /**
     * The one factory here whose value is a complex type: the IdentificationCard is marshalled as
     * nested content under an IdentificationCard element in Person.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "IdentificationCard", scope = Person.class)
    public JAXBElement<IdentificationCard> createPersonIdentificationCard(IdentificationCard value) {
        // Declared type IdentificationCard tells JAXB to marshal the nested object with that
        // class's own mapping and propOrder.
        return new JAXBElement<IdentificationCard>(_PersonIdentificationCard_QNAME, IdentificationCard.class, Person.class, value);
    }

    /**
     * The marital status code is text, so a numeric code must be converted to String by the caller
     * before wrapping.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "MaritalStatusCode", scope = Person.class)
    public JAXBElement<String> createPersonMaritalStatusCode(String value) {
        return new JAXBElement<String>(_PersonMaritalStatusCode_QNAME, String.class, Person.class, value);
    }

    /**
     * MobilePhone is distinct from Phone below; each is optional on its own.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "MobilePhone", scope = Person.class)
    public JAXBElement<String> createPersonMobilePhone(String value) {
        return new JAXBElement<String>(_PersonMobilePhone_QNAME, String.class, Person.class, value);
    }

    /**
     * The mother's name is wrapped as text, like the father's above.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Mother", scope = Person.class)
    public JAXBElement<String> createPersonMother(String value) {
        return new JAXBElement<String>(_PersonMother_QNAME, String.class, Person.class, value);
    }

    /**
     * Parish of residence, distinct from PlaceOfBirthParish further down.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Parish", scope = Person.class)
    public JAXBElement<String> createPersonParish(String value) {
        return new JAXBElement<String>(_PersonParish_QNAME, String.class, Person.class, value);
    }

    /**
     * The landline element, set independently of MobilePhone.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Phone", scope = Person.class)
    public JAXBElement<String> createPersonPhone(String value) {
        return new JAXBElement<String>(_PersonPhone_QNAME, String.class, Person.class, value);
    }

    /**
     * Place is free text, wrapped without validation.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "Place", scope = Person.class)
    public JAXBElement<String> createPersonPlace(String value) {
        return new JAXBElement<String>(_PersonPlace_QNAME, String.class, Person.class, value);
    }

    /**
     * The four PlaceOfBirth declarations mirror the residence ones (country code, county, district
     * and parish) under different element names.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "PlaceOfBirthCountryCode", scope = Person.class)
    public JAXBElement<String> createPersonPlaceOfBirthCountryCode(String value) {
        return new JAXBElement<String>(_PersonPlaceOfBirthCountryCode_QNAME, String.class, Person.class, value);
    }

    /**
     * County of birth, the counterpart of County.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "PlaceOfBirthCounty", scope = Person.class)
    public JAXBElement<String> createPersonPlaceOfBirthCounty(String value) {
        return new JAXBElement<String>(_PersonPlaceOfBirthCounty_QNAME, String.class, Person.class, value);
    }

    /**
     * District of birth, the counterpart of District.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "PlaceOfBirthDistrict", scope = Person.class)
    public JAXBElement<String> createPersonPlaceOfBirthDistrict(String value) {
        return new JAXBElement<String>(_PersonPlaceOfBirthDistrict_QNAME, String.class, Person.class, value);
    }

    /**
     * Parish of birth, the counterpart of Parish.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "PlaceOfBirthParish", scope = Person.class)
    public JAXBElement<String> createPersonPlaceOfBirthParish(String value) {
        return new JAXBElement<String>(_PersonPlaceOfBirthParish_QNAME, String.class, Person.class, value);
    }

    /**
     * PostalCode is the last Person declaration. Like the rest it is a String, so its format is
     * left to the caller.
     */
    @XmlElementDecl(namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", name = "PostalCode", scope = Person.class)
    public JAXBElement<String> createPersonPostalCode(String value) {
        return new JAXBElement<String>(_PersonPostalCode_QNAME, String.class, Person.class, value);
    }

}
