package pt.bratevex.siges.entities.config.sianet;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The enrolment's own settings, one instance read from IConfigurations on first use:
 * preRequisitosAtivoTurmasInscri, whether an enrolled student choosing classes first goes through the
 * registration's pre-requisites (false until set).
 */
public class SIAConfiguration {

	private static SIAConfiguration instance;

	private Boolean preRequisitosAtivoTurmasInscri = false;

	public static synchronized SIAConfiguration getInstance() {
		if (instance == null)
			instance = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(new SIAConfiguration());
		return instance;
	}

	public Boolean getPreRequisitosAtivoTurmasInscri() {
		return preRequisitosAtivoTurmasInscri;
	}

	public void setPreRequisitosAtivoTurmasInscri(Boolean preRequisitosAtivoTurmasInscri) {
		this.preRequisitosAtivoTurmasInscri = preRequisitosAtivoTurmasInscri;
	}
}
