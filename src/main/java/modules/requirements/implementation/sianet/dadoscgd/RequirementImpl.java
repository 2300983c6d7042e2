package modules.requirements.implementation.sianet.dadoscgd;

import java.util.ArrayList;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

/**
 * Requirement named DADOS_CGD: the student fills in the CGD bank form (task FichaCGD). It is met
 * when the form is saved (GravarFichaCGD records it for the registration), so a run of its own
 * finds it unmet.
 */
public class RequirementImpl implements RequirementModule {

	public static final String NAME = "DADOS_CGD";

	public static final String URL = "DIFTasks?task=tasks.sianet.requirement.FichaCGD";

	public static final String VALID_MESSAGE = "DADOS_CGD_VALID";

	public static final String NOT_VALID_MESSAGE = "DADOS_CGD_NOT_VALID";

	private String availability = EngineValues.M.name() + "," + EngineValues.I.name();

	private Hashtable<String, String> context = new Hashtable<String, String>();

	private boolean isValid = false;

	public boolean bypassDependencies() {
		return false;
	}

	public String getAdicionalMessage() {
		return null;
	}

	public String getAvailability() {
		return availability;
	}

	public ArrayList<String> getDependencies() {
		return new ArrayList<String>();
	}

	public String getName() {
		return NAME;
	}

	public String getUrl() {
		return URL;
	}

	public String getValidMessage(boolean isValid) {
		return isValid ? VALID_MESSAGE : NOT_VALID_MESSAGE;
	}

	public Engine.WindowType getWindowType() {
		return Engine.WindowType.REDIRECT;
	}

	public void inicialization(Hashtable<String, String> context) {
		this.context = context;
	}

	public boolean isExternal() {
		return false;
	}

	public boolean isRequirementToProcess() {
		return availability != null && availability.contains(context.get("tpMatricula"));
	}

	public boolean isValid() {
		return isValid;
	}

	/** Unmet until the form is saved. */
	public void processRequirementValidations() {
		setValid(false);
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public void terminate() {
	}
}
