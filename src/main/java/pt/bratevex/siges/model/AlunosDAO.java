package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.cse.Alunos;
import pt.bratevex.siges.model.data.cse.AlunosId;

/** The students (CSE.T_ALUNOS); findByIdWithIndividuo runs in the caller's transaction. */
public class AlunosDAO {

	private final Supplier<Session> sessions;

	AlunosDAO(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	/** The student and the person they are (loaded with the student), or null. */
	public Alunos findByIdWithIndividuo(AlunosId id) {
		return sessions.get().get(Alunos.class, id);
	}

	public IDataSet<Alunos> getAlunosDataSet() {
		return new HibernateDataSet<Alunos>(sessions, Alunos.class);
	}
}
