package tasks.sianet.baselogic;

import java.sql.SQLException;

import controller.exceptions.TaskException;
import tasks.DIFBusinessLogic;
import tasks.SigesNetSessionKeys;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;
import tasks.taskexceptions.sianet.SIANetException;

/** Base of the enrolment steps that work on the registration kept in the session. */
public abstract class MatriculasBaseLogic extends DIFBusinessLogic {

	private SessionMatricula sessionMatricula;

	public boolean init() {
		sessionMatricula = (SessionMatricula) getContext().getDIFSession().getValue(SigesNetSessionKeys.SIA_SESSION_MATRICULA);
		return true;
	}

	/** The step needs a registration in the session. */
	public void validator() throws TaskException {
		if (sessionMatricula == null)
			throw new TaskException("Não há matrícula em curso");
	}

	public SessionMatricula getSessionMatricula() {
		return sessionMatricula;
	}

	public SessionConfigurations getSIAConfigurations() {
		try {
			return SessionConfigurations.load();
		} catch (SQLException e) {
			throw new SIANetException("Erro a obter a configuração do SIA", e, getContext().getDIFRequest());
		}
	}
}
