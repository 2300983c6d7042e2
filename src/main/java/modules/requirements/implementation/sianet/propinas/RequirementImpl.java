/*
 * Checks whether a student must pass a tuition-debt check and records the outcome. inicialization
 * hands in the context table. isRequirementToProcess reads the enrolment type and SIA
 * configuration from it. processRequirementValidations asks the SIA data layer about the student's
 * debt for the course and stores the answer in isValid, so it must run after inicialization for
 * the flag to describe that student.
 */
package modules.requirements.implementation.sianet.propinas;

import java.util.ArrayList;
import java.util.Hashtable;

import model.sia.dao.SIAFactoryHome;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

/**
 * Per-student state: context is an empty table until inicialization replaces it. availability
 * defaults to the names of EngineValues.M and EngineValues.I joined by a comma. isValid starts
 * true, so isValid() reports true until processRequirementValidations runs.
 */
public class RequirementImpl implements RequirementModule {

	/**
	 * Invalid URL
	 */
	public static final String INVALID_URL = "DIFTasks?_AP_=9&_MD_=1&_SR_=176&_ST_=2";

	/**
	 * Name
	 */
	public static final String name = "PROPINAS";

	/**
	 * Not valid message
	 */
	public static final String NOT_VALID_MESSAGE = "PROPDIV";

	/**
	 * Valid message
	 */
	public static final String VALID_MESSAGE = "PROPDIA";

	/**
	 * Valid URL
	 */
	public static final String VALID_URL = "DIFTasks?_AP_=9&_MD_=1&_SR_=176&_ST_=2";

	/**
	 * Engine availability
	 */
	private String availability = EngineValues.M.name() + ","
			+ EngineValues.I.name();

	/**
	 * Context
	 */
	private Hashtable<String, String> context = new Hashtable<String, String>();

	/**
	 * Requirement is valid
	 */
	private boolean isValid = true;

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#bypassDependencies()
	 */
	@Override
	public boolean bypassDependencies() {
		return false;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getAdicionalMessage()
	 */
	@Override
	public String getAdicionalMessage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getAvailability()
	 */
	@Override
	public String getAvailability() {
		return this.availability;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getDependencies()
	 */
	@Override
	public ArrayList<String> getDependencies() {
		return new ArrayList<String>();
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getUrl()
	 */
	@Override
	public String getUrl() {
		// VALID_URL and INVALID_URL hold the same string, so the returned URL is the same
		// whichever way validation went.
		return isValid ? RequirementImpl.VALID_URL : RequirementImpl.INVALID_URL;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getValidMessage(boolean)
	 */
	@Override
	public String getValidMessage(boolean isCompleted) {
		// The message key depends only on the caller's completion flag; the stored isValid flag
		// plays no part.
		if (isCompleted) {
			return VALID_MESSAGE;
		} else {
			return NOT_VALID_MESSAGE;
		}
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getWindowType()
	 */
	@Override
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.NEW_WINDOW;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#inicialization(java.util.Hashtable)
	 */
	@Override
	public void inicialization(Hashtable<String, String> context) {
		// Keeps a reference to the caller's table, so later changes the caller makes to it are
		// seen by every other method.
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isExternal()
	 */
	@Override
	public boolean isExternal() {
		return false;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isRequirementToProcess()
	 */
	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		String tipoInscricaoAluno = this.context.get("tpMatricula");
		// The enrolment type is matched as a substring of availability, and configuracaoSIA must
		// equal R exactly. For example, tpMatricula M with configuracaoSIA R yields true, while M
		// with any other configuration yields false.
		if (this.availability != null
				&& this.availability.contains(tipoInscricaoAluno)
				&& this.context.get("configuracaoSIA").equals("R"))
			return true;
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isValid()
	 */
	@Override
	public boolean isValid() {
		return this.isValid;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#processRequirementValidations()
	 */
	@Override
	public void processRequirementValidations() throws LDAPOperationException {
		String dividaPaga = null;
		try {
			// Both codes are parsed from context text, so a missing or non-numeric codigoAluno or
			// codigoCurso throws here and lands in the catch below.
			dividaPaga = SIAFactoryHome.getFactory().validaDivida(Long.valueOf(this.context
					.get("codigoAluno")), Integer.valueOf(this.context
					.get("codigoCurso")));

			// Only the answer N marks the requirement valid; null or any other string marks it
			// invalid.
			if (dividaPaga == null) {
				this.setValid(false);
			} else {
				if (dividaPaga.equals("N")) {
					this.setValid(true);
				} else {
					this.setValid(false);
				}
			}
		} catch (Exception e) {
			// Every failure, parse errors included, reaches the caller as this one exception with
			// a fixed message, and isValid keeps its previous value.
			throw new LDAPOperationException(
					"Problema a calcular o numero de itens em divida.");
		}

	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#setAvailability(java.lang.String)
	 */
	@Override
	public void setAvailability(String availability) {
		this.availability = availability;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#setValid(boolean)
	 */
	@Override
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#terminate()
	 */
	@Override
	public void terminate() {

	}

}
