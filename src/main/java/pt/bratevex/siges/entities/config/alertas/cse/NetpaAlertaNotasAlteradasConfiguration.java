/*
 * Hands out one shared instance whose getters look up the grade-changed alert's mail text in the
 * alertas properties on every call, so nothing is cached here.
 */
package pt.bratevex.siges.entities.config.alertas.cse;

import pt.bratevex.dif.host.Conf;

/** The grade-changed alert's mail, from conf/alertas.properties (notasAlteradas.*). */
public class NetpaAlertaNotasAlteradasConfiguration {

	private static final NetpaAlertaNotasAlteradasConfiguration instance = new NetpaAlertaNotasAlteradasConfiguration();

	public static NetpaAlertaNotasAlteradasConfiguration getInstance() {
		return instance;
	}

	/**
	 * Null when the key is absent, as no default is passed to getProperty.
	 */
	public String getMailSubject() {
		return Conf.get("alertas").getProperty("notasAlteradas.mailSubject");
	}

	public String getMailBody() {
		return Conf.get("alertas").getProperty("notasAlteradas.mailBody");
	}
}
