package tasks.sianet.baselogic;

import java.sql.SQLException;

import controller.exceptions.TaskException;
import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.SigesNetSessionKeys;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;
import tasks.taskexceptions.sianet.SIANetException;

/**
 * Base of the enrolment steps that work on the registration kept in the session: when the session
 * holds none, the signed-in student's (cd_aluno, cd_curso) registration in the year and period being
 * enrolled, which is then kept in the session.
 */
public abstract class MatriculasBaseLogic extends DIFBusinessLogic {

	private SessionMatricula sessionMatricula;

	public boolean init() {
		sessionMatricula = (SessionMatricula) getContext().getDIFSession().getValue(SigesNetSessionKeys.SIA_SESSION_MATRICULA);
		DIFRequest request = getContext().getDIFRequest();
		if (sessionMatricula == null && request.getLongAttribute("cd_aluno") != null && request.getIntegerAttribute("cd_curso") != null) {
			SessionConfigurations configurations = getSIAConfigurations();
			try {
				sessionMatricula = SessionMatricula.loadSessionObject(request.getLongAttribute("cd_aluno"), request.getIntegerAttribute("cd_curso"),
						configurations.getAnoLectivo(), configurations.getPeriodo(), "M".equals(configurations.getEctsModular()), request.getDIF2LanguageISO());
			} catch (SQLException e) {
				throw new SIANetException("Erro a obter a matrícula", e, request);
			}
			getContext().getDIFSession().putValue(SigesNetSessionKeys.SIA_SESSION_MATRICULA, sessionMatricula);
		}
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
		return SessionConfigurations.load(getContext().getDIFRequest());
	}
}
