/*
 * Hands out one shared instance whose getters look up the overdue-fee alert's mail text in the
 * alertas properties on every call, so nothing is cached.
 */
package pt.bratevex.siges.entities.config.alertas.cxa;

import pt.bratevex.dif.host.Conf;

/** The fee-overdue alert's mail, from conf/alertas.properties (propinaVenceu.*). */
public class NetpaAlertaPropinaVenceuConfiguration {

	private static final NetpaAlertaPropinaVenceuConfiguration instance = new NetpaAlertaPropinaVenceuConfiguration();

	public static NetpaAlertaPropinaVenceuConfiguration getInstance() {
		return instance;
	}

	/**
	 * Null when the key is absent, as no default is passed to getProperty.
	 */
	public String getMailSubject() {
		return Conf.get("alertas").getProperty("propinaVenceu.mailSubject");
	}

	public String getMailBody() {
		return Conf.get("alertas").getProperty("propinaVenceu.mailBody");
	}
}
