package services.caixaiu.cgd.wingman.iesservice;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for Person complex type: the student as a person: name, birth, documents, family, address and contacts.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Person", propOrder = {
    "address",
    "birthDate",
    "countryOfResidenceCode",
    "county",
    "district",
    "email",
    "father",
    "fiscalNumber",
    "genderCode",
    "identificationCard",
    "maritalStatusCode",
    "mobilePhone",
    "mother",
    "name",
    "nationalities",
    "parish",
    "phone",
    "place",
    "placeOfBirthCountryCode",
    "placeOfBirthCounty",
    "placeOfBirthDistrict",
    "placeOfBirthParish",
    "postalCode"
})
public class Person {

    @XmlElementRef(name = "Address", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> address;
    @XmlElement(name = "BirthDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar birthDate;
    @XmlElementRef(name = "CountryOfResidenceCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> countryOfResidenceCode;
    @XmlElementRef(name = "County", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> county;
    @XmlElementRef(name = "District", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> district;
    @XmlElementRef(name = "Email", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> email;
    @XmlElementRef(name = "Father", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> father;
    @XmlElementRef(name = "FiscalNumber", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> fiscalNumber;
    @XmlElementRef(name = "GenderCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> genderCode;
    @XmlElementRef(name = "IdentificationCard", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<IdentificationCard> identificationCard;
    @XmlElementRef(name = "MaritalStatusCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> maritalStatusCode;
    @XmlElementRef(name = "MobilePhone", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> mobilePhone;
    @XmlElementRef(name = "Mother", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> mother;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Nationalities")
    protected ArrayOfstring nationalities;
    @XmlElementRef(name = "Parish", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> parish;
    @XmlElementRef(name = "Phone", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> phone;
    @XmlElementRef(name = "Place", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> place;
    @XmlElementRef(name = "PlaceOfBirthCountryCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> placeOfBirthCountryCode;
    @XmlElementRef(name = "PlaceOfBirthCounty", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> placeOfBirthCounty;
    @XmlElementRef(name = "PlaceOfBirthDistrict", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> placeOfBirthDistrict;
    @XmlElementRef(name = "PlaceOfBirthParish", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> placeOfBirthParish;
    @XmlElementRef(name = "PostalCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> postalCode;

    /**
     * Sets the value of the address property.
     * 
     */
    public void setAddress(JAXBElement<String> value) {
        this.address = value;
    }

    /**
     * Sets the value of the birthDate property.
     * 
     */
    public void setBirthDate(XMLGregorianCalendar value) {
        this.birthDate = value;
    }

    /**
     * Sets the value of the countryOfResidenceCode property.
     * 
     */
    public void setCountryOfResidenceCode(JAXBElement<String> value) {
        this.countryOfResidenceCode = value;
    }

    /**
     * Sets the value of the county property.
     * 
     */
    public void setCounty(JAXBElement<String> value) {
        this.county = value;
    }

    /**
     * Sets the value of the district property.
     * 
     */
    public void setDistrict(JAXBElement<String> value) {
        this.district = value;
    }

    /**
     * Sets the value of the email property.
     * 
     */
    public void setEmail(JAXBElement<String> value) {
        this.email = value;
    }

    /**
     * Sets the value of the father property.
     * 
     */
    public void setFather(JAXBElement<String> value) {
        this.father = value;
    }

    /**
     * Sets the value of the fiscalNumber property.
     * 
     */
    public void setFiscalNumber(JAXBElement<String> value) {
        this.fiscalNumber = value;
    }

    /**
     * Sets the value of the genderCode property.
     * 
     */
    public void setGenderCode(JAXBElement<String> value) {
        this.genderCode = value;
    }

    /**
     * Gets the value of the identificationCard property.
     * 
     */
    public JAXBElement<IdentificationCard> getIdentificationCard() {
        return identificationCard;
    }

    /**
     * Sets the value of the identificationCard property.
     * 
     */
    public void setIdentificationCard(JAXBElement<IdentificationCard> value) {
        this.identificationCard = value;
    }

    /**
     * Gets the value of the maritalStatusCode property.
     * 
     */
    public JAXBElement<String> getMaritalStatusCode() {
        return maritalStatusCode;
    }

    /**
     * Sets the value of the maritalStatusCode property.
     * 
     */
    public void setMaritalStatusCode(JAXBElement<String> value) {
        this.maritalStatusCode = value;
    }

    /**
     * Sets the value of the mobilePhone property.
     * 
     */
    public void setMobilePhone(JAXBElement<String> value) {
        this.mobilePhone = value;
    }

    /**
     * Sets the value of the mother property.
     * 
     */
    public void setMother(JAXBElement<String> value) {
        this.mother = value;
    }

    /**
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Sets the value of the nationalities property.
     * 
     */
    public void setNationalities(ArrayOfstring value) {
        this.nationalities = value;
    }

    /**
     * Sets the value of the parish property.
     * 
     */
    public void setParish(JAXBElement<String> value) {
        this.parish = value;
    }

    /**
     * Sets the value of the phone property.
     * 
     */
    public void setPhone(JAXBElement<String> value) {
        this.phone = value;
    }

    /**
     * Sets the value of the place property.
     * 
     */
    public void setPlace(JAXBElement<String> value) {
        this.place = value;
    }

    /**
     * Sets the value of the placeOfBirthCountryCode property.
     * 
     */
    public void setPlaceOfBirthCountryCode(JAXBElement<String> value) {
        this.placeOfBirthCountryCode = value;
    }

    /**
     * Sets the value of the placeOfBirthCounty property.
     * 
     */
    public void setPlaceOfBirthCounty(JAXBElement<String> value) {
        this.placeOfBirthCounty = value;
    }

    /**
     * Sets the value of the placeOfBirthDistrict property.
     * 
     */
    public void setPlaceOfBirthDistrict(JAXBElement<String> value) {
        this.placeOfBirthDistrict = value;
    }

    /**
     * Sets the value of the placeOfBirthParish property.
     * 
     */
    public void setPlaceOfBirthParish(JAXBElement<String> value) {
        this.placeOfBirthParish = value;
    }

    /**
     * Sets the value of the postalCode property.
     * 
     */
    public void setPostalCode(JAXBElement<String> value) {
        this.postalCode = value;
    }

}
