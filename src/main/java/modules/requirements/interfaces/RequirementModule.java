package modules.requirements.interfaces;

import java.util.ArrayList;
import java.util.Hashtable;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;

/**
 * Interface used by the engine task to validate a requirement.
 * 
 */
public interface RequirementModule {

	/**
	 * Check if all its dependencies have already been process, only if it is
	 * needed.
	 * 
	 * @return true if only this module is to be processed, false otherwise
	 */
	boolean bypassDependencies();

	/**
	 * Get the adicionalMessage key to be shown to the user.
	 * 
	 * @return the adicionalMessage to be shown to the user
	 */
	String getAdicionalMessage();

	/**
	 * Get the availability of the requirement. If it does not match the current
	 * status, the requirement will not be processed.
	 * 
	 * @return the availability string
	 */
	String getAvailability();

	/**
	 * Get the requirement dependencies list.
	 * 
	 * @return the dependencies list
	 */
	ArrayList<String> getDependencies();

	/**
	 * Get the requirement name.
	 * 
	 * @return the name
	 */
	String getName();

	/**
	 * Get the entry point of the requirement validation.
	 * 
	 * @return the entry point
	 */
	String getUrl();

	/**
	 * Get the message to be shown to the user.
	 * 
	 * @return the message to be shown to the user
	 */
	String getValidMessage(boolean isValid);

	/**
	 * Get the type of window in which the requirement is opened.
	 * 
	 * @return the window type.
	 */
	Engine.WindowType getWindowType();

	/**
	 * Initialize the module with the needed inputs.
	 * 
	 * @param context
	 *            the context used by the requirement.
	 */
	void inicialization(Hashtable<String, String> context);

	/**
	 * Whether this plugin is processed externally.
	 * 
	 * @return true if this plugin should be processed externally
	 */
	boolean isExternal();

	/**
	 * The requirement can not be processed for a student or for the status of
	 * the student in the current year being handled. If that is the case, the
	 * requirement will be removed from the user path.
	 * 
	 * @return true if requirement can be processed, false otherwise.
	 * @throws LDAPOperationException
	 */
	boolean isRequirementToProcess() throws LDAPOperationException;

	/**
	 * Each requirement has its own validation status.
	 * 
	 * @return true if valid, false otherwise.
	 */
	boolean isValid();

	/**
	 * Here is where all requirement validations should be process.
	 * 
	 * @throws LDAPOperationException
	 */
	void processRequirementValidations() throws LDAPOperationException;

	/**
	 * Set the module availability, in case we need to change it during
	 * processing.
	 * 
	 * @param availability
	 */
	void setAvailability(String availability);

	/**
	 * Give the valid/invalid status to the requirement module.
	 * 
	 * @param isValid
	 */
	void setValid(boolean isValid);

	/**
	 * At the end of processing; each requirement can have its own termination
	 * rules.
	 */
	void terminate();

}
