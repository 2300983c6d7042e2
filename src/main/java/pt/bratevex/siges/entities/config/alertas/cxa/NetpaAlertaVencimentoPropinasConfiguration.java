/*
 * Hands out one shared instance whose getters look up the fee-falling-due alert's mail text in the
 * alertas properties on every call, so nothing is cached here.
 */
package pt.bratevex.siges.entities.config.alertas.cxa;

import pt.bratevex.dif.host.Conf;

/** The fee-about-to-fall-due alert's mail, from conf/alertas.properties (vencimentoPropinas.*). */
public class NetpaAlertaVencimentoPropinasConfiguration {

	private static final NetpaAlertaVencimentoPropinasConfiguration instance = new NetpaAlertaVencimentoPropinasConfiguration();

	public static NetpaAlertaVencimentoPropinasConfiguration getInstance() {
		return instance;
	}

	/**
	 * Null when the key is absent, as no default is passed to getProperty.
	 */
	public String getMailSubject() {
		return Conf.get("alertas").getProperty("vencimentoPropinas.mailSubject");
	}

	public String getMailBody() {
		return Conf.get("alertas").getProperty("vencimentoPropinas.mailBody");
	}
}
