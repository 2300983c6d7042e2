/*
 * Reads a student's ficha azul state for a term and course and marks the requirement valid when
 * that state is S. inicialization supplies the context table. isRequirementToProcess checks only
 * the enrolment type against availability. processRequirementValidations queries the state through
 * SIGESFactoryHome and sets isValid. The URL, window type and message getters return fixed values
 * that do not depend on that state.
 */
package modules.requirements.implementation.sianet.ul.fichaazul;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import model.siges.dao.SIGESFactoryHome;

import pt.bratevex.dif.host.Conf;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

/**
 * Requirement named FICHA_AZUL. It is marked external and always points to the ficha azul site's
 * address (fichaazul.address in conf/host.properties), opened in a new window.
 */
public class RequirementImpl implements RequirementModule {
	
	/**
	 * These are the two state codes recognised in processRequirementValidations; only their names
	 * are used, compared as text with the data layer's answer.
	 */
	public enum Estado {
		N, S
	}

	/**
	 * Name
	 */
	public static String name = "FICHA_AZUL";
	
	/**
	 * URL
	 */
	public static final String URL = Conf.host("fichaazul.address", null);
		
	/**
	 * Not valid message
	 */
	public static final String NOT_VALID_MESSAGE = "FICHAAZULREQ";
	
	/**
	 * Valid message
	 */
	public static final String VALID_MESSAGE = "FICHAAZULREQ";
	
	/**
	 * Engine availability
	 */
	private String availability = EngineValues.M.name();
	
	/**
	 * Context
	 */
	private Hashtable<String, String> context = new Hashtable<String, String>();
	
	/**
	 * Requirement is valid
	 */
	private boolean isValid = false;

	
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
		// name is static but not final, so this returns whatever value the field holds at call
		// time.
		return RequirementImpl.name;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getUrl()
	 */
	@Override
	public String getUrl() {
		// URL is a static final field, so it is computed once from host configuration when the
		// class is initialised and returned unchanged after that.
		return RequirementImpl.URL;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getValidMessage(boolean)
	 */
	@Override
	public String getValidMessage(boolean isCompleted) {
		// Both constants hold the same key, so the result is the same for either flag.
		if (isCompleted)
			return RequirementImpl.VALID_MESSAGE;
		else
			return RequirementImpl.NOT_VALID_MESSAGE;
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
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isExternal()
	 */
	@Override
	public boolean isExternal() {
		return true;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isRequirementToProcess()
	 */
	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		String tipoInscricaoAluno = this.context.get("tpMatricula");
		// The only condition is that the enrolment type appears as a substring of availability;
		// with the default M, a tpMatricula of M returns true.
		if (this.availability != null && this.availability.contains(tipoInscricaoAluno))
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
		
		String estado = null;
		try {
			// The term code is passed as text, and the course and student codes are parsed to
			// Long. A missing or non-numeric code throws NumberFormatException, which is caught
			// below.
			estado = SIGESFactoryHome.getFactory().getEstadoFichaAzul(this.context.get("codigoLectivo"), Long.valueOf(this.context.get("codigoCurso")), Long.valueOf(this.context.get("codigoAluno")));
			// S marks the requirement valid and N marks it invalid. A null or any other answer
			// leaves isValid unchanged, which stays false unless an earlier call set it true.
			if(Estado.S.toString().equals(estado)) {
				this.setValid(true);
			} else if(Estado.N.toString().equals(estado)) {
				this.setValid(false);
			}
		} catch(NumberFormatException e) {
			// A parse or SQL failure marks the requirement invalid and prints the stack trace; any
			// other runtime exception is not caught here and reaches the caller.
			setValid(false);
			e.printStackTrace();
		} catch(SQLException e) {
			setValid(false);
			e.printStackTrace();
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
