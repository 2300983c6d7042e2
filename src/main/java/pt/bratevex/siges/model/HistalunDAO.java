package pt.bratevex.siges.model;

import java.util.function.Supplier;

import org.hibernate.Session;

import pt.bratevex.siges.model.data.cse.Histalun;
import pt.bratevex.siges.model.data.cse.HistalunId;

/** The students' academic history (CSE.T_HISTALUN); runs in the caller's transaction. */
public class HistalunDAO {

	private final Supplier<Session> sessions;

	HistalunDAO(Supplier<Session> sessions) {
		this.sessions = sessions;
	}

	/** The student's history in the school year, or null. */
	public Histalun getHistoricoByAlunoAndLectivoCurricular(Long codeCurso, Long codeAluno, String codeLectivo) {
		return sessions.get().get(Histalun.class, new HistalunId(codeLectivo, codeCurso, codeAluno));
	}
}
