package pt.bratevex.siges.entities.config.alertas.cxa;

import pt.bratevex.dif.host.Conf;

/** The debt-list alert's mail, from conf/alertas.properties (itemsDividas.*). */
public class NetpaAlertasItemsDividasConfiguration {

	private static final NetpaAlertasItemsDividasConfiguration instance = new NetpaAlertasItemsDividasConfiguration();

	public static NetpaAlertasItemsDividasConfiguration getInstance() {
		return instance;
	}

	public String getMailSubject() {
		return Conf.get("alertas").getProperty("itemsDividas.mailSubject");
	}

	public String getMailBody() {
		return Conf.get("alertas").getProperty("itemsDividas.mailBody");
	}

	/** The line of one debt item. */
	public String getItemLine() {
		return Conf.get("alertas").getProperty("itemsDividas.itemLine");
	}

	/** The currency written after each amount. */
	public String getMoeda() {
		return Conf.get("alertas").getProperty("itemsDividas.moeda");
	}

	public String getMailBodyEnd() {
		return Conf.get("alertas").getProperty("itemsDividas.mailBodyEnd");
	}
}
