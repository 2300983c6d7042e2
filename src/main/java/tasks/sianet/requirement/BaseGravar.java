/*
 * Marks a pre-requisite as met for the session's registration without writing a duplicate. run has
 * the subclass set the requirement id, then reads the registration's met pre-requisites by year
 * and number and inserts the id only when absent; a database error becomes a SIANetException.
 */
package tasks.sianet.requirement;

import java.sql.SQLException;

import model.sia.dao.PreRequisitosMatriculaData;
import model.sia.dao.SIAFactoryHome;
import tasks.sianet.baselogic.MatriculasBaseLogic;
import tasks.sianet.data.SessionMatricula;
import tasks.taskexceptions.sianet.SIANetException;

/**
 * Base of the steps that save a pre-requisite's form: run records the requirement (getRequirementId,
 * set by setRequirementId) as met by the session's registration.
 */
public abstract class BaseGravar extends MatriculasBaseLogic {

	protected String requirementId;

	private String codigoAluno;

	private String codigoCurso;

	public abstract String getRequirementId();

	public abstract void setRequirementId();

	public boolean run() {
		// Must come first: both the duplicate check and the insert read getRequirementId.
		setRequirementId();
		SessionMatricula matricula = getSessionMatricula();
		try {
			for (PreRequisitosMatriculaData met : SIAFactoryHome.getFactory().getPreRequisitosMatricula(matricula.getCdLectivo(), matricula.getCdMatricula()))
				if (met.getIdPreRequisito().equals(getRequirementId()))
					return true;
			// Reached only when no met pre-requisite has the id, so a repeated save does not
			// insert it again.
			SIAFactoryHome.getFactory().insertPreRequisitoMatricula(matricula.getCdLectivo(), matricula.getCdMatricula(), getRequirementId());
		} catch (SQLException e) {
			throw new SIANetException("Erro a registar o pré-requisito " + getRequirementId(), e, getContext().getDIFRequest());
		}
		return true;
	}

	public String getCodigoAluno() {
		return codigoAluno;
	}

	public void setCodigoAluno(String codigoAluno) {
		this.codigoAluno = codigoAluno;
	}

	public String getCodigoCurso() {
		return codigoCurso;
	}

	public void setCodigoCurso(String codigoCurso) {
		this.codigoCurso = codigoCurso;
	}
}
