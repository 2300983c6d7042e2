package tasks.sianet.requirement.engine;

import util.system.BaseConfigurations;

/**
 * The requirement engine's settings, conf/engineSianet.properties: per requirement name, the
 * registration kinds it applies to (a comma list of letters, see EngineValues), blank when off; the
 * old form ON / OFF (ON,ON: also printed) is rewritten by the engine.
 */
public class EngineSianetConfiguration extends BaseConfigurations {

	public static final String ON_VALUE = "ON";

	public static final String OFF_VALUE = "OFF";

	private static EngineSianetConfiguration instance;

	public static synchronized EngineSianetConfiguration getInstance() {
		if (instance == null)
			instance = new EngineSianetConfiguration();
		return instance;
	}

	public String getOnValue() {
		return ON_VALUE;
	}

	@Override
	public String getPropertiesFileName() {
		return "engineSianet.properties";
	}
}
