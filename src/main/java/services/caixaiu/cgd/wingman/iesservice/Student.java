package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Student complex type: the student's school, course, number, year and degree.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Student", propOrder = {
    "academicDegreeCode",
    "academicYear",
    "course",
    "schoolCode",
    "studentNumber"
})
public class Student {

    @XmlElementRef(name = "AcademicDegreeCode", namespace = "http://Wingman.CGD.CaixaIU.Services/IESService", type = JAXBElement.class, required = false)
    protected JAXBElement<String> academicDegreeCode;
    @XmlElement(name = "AcademicYear")
    protected int academicYear;
    @XmlElement(name = "Course", required = true)
    protected String course;
    @XmlElement(name = "SchoolCode", required = true)
    protected String schoolCode;
    @XmlElement(name = "StudentNumber")
    protected long studentNumber;

    /**
     * Gets the value of the academicDegreeCode property.
     * 
     */
    public JAXBElement<String> getAcademicDegreeCode() {
        return academicDegreeCode;
    }

    /**
     * Sets the value of the academicDegreeCode property.
     * 
     */
    public void setAcademicDegreeCode(JAXBElement<String> value) {
        this.academicDegreeCode = value;
    }

    /**
     * Sets the value of the academicYear property.
     * 
     */
    public void setAcademicYear(int value) {
        this.academicYear = value;
    }

    /**
     * Gets the value of the course property.
     * 
     */
    public String getCourse() {
        return course;
    }

    /**
     * Sets the value of the course property.
     * 
     */
    public void setCourse(String value) {
        this.course = value;
    }

    /**
     * Gets the value of the schoolCode property.
     * 
     */
    public String getSchoolCode() {
        return schoolCode;
    }

    /**
     * Sets the value of the schoolCode property.
     * 
     */
    public void setSchoolCode(String value) {
        this.schoolCode = value;
    }

    /**
     * Sets the value of the studentNumber property.
     * 
     */
    public void setStudentNumber(long value) {
        this.studentNumber = value;
    }

}
