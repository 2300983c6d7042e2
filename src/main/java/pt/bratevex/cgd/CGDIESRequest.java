package pt.bratevex.cgd;

import pt.bratevex.siges.model.data.cse.Histalun;
import services.caixaiu.cgd.wingman.iesservice.Client;
import services.caixaiu.cgd.wingman.iesservice.IdentificationCard;
import services.caixaiu.cgd.wingman.iesservice.ObjectFactory;
import services.caixaiu.cgd.wingman.iesservice.Person;
import services.caixaiu.cgd.wingman.iesservice.Student;
import services.caixaiu.cgd.wingman.iesservice.Worker;

/**
 * A student's data for the CGD IES service: client, person (with an empty identification card to
 * fill), worker and student, all made empty here; and the academic history the send is logged on.
 */
public class CGDIESRequest {

	private final Client client = new Client();

	private final Person person = new Person();

	private final Worker worker = new Worker();

	private final Student student = new Student();

	private Histalun histalu;

	public CGDIESRequest() {
		person.setIdentificationCard(new ObjectFactory().createPersonIdentificationCard(new IdentificationCard()));
	}

	public Client getClient() {
		return client;
	}

	public Person getPerson() {
		return person;
	}

	public Worker getWorker() {
		return worker;
	}

	public Student getStudent() {
		return student;
	}

	public Histalun getHistalu() {
		return histalu;
	}

	public void setHistalu(Histalun histalu) {
		this.histalu = histalu;
	}
}
