/*
 * Hands out one shared instance whose getters look up the new-fee alert's mail text in the alertas
 * properties on every call, so nothing is cached here.
 */
package pt.bratevex.siges.entities.config.alertas.cxa;

import pt.bratevex.dif.host.Conf;

/** The new-fee alert's mail, from conf/alertas.properties (pagamentoPropina.*). */
public class NetpaAlertaPagamentoPropinaConfiguration {

	private static final NetpaAlertaPagamentoPropinaConfiguration instance = new NetpaAlertaPagamentoPropinaConfiguration();

	public static NetpaAlertaPagamentoPropinaConfiguration getInstance() {
		return instance;
	}

	/**
	 * Null when the key is absent, as no default is passed to getProperty.
	 */
	public String getMailSubject() {
		return Conf.get("alertas").getProperty("pagamentoPropina.mailSubject");
	}

	public String getMailBody() {
		return Conf.get("alertas").getProperty("pagamentoPropina.mailBody");
	}
}
