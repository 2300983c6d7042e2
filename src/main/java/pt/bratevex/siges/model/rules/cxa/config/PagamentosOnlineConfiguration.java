package pt.bratevex.siges.model.rules.cxa.config;

import pt.bratevex.dif.host.Conf;

/** Online payment settings, from conf/cxa.properties. */
public class PagamentosOnlineConfiguration {

	private static final PagamentosOnlineConfiguration instance = new PagamentosOnlineConfiguration();

	public static PagamentosOnlineConfiguration getInstance() {
		return instance;
	}

	/** pagamentosOnline.activos: true offers online payment on the fees page. */
	public boolean getPagamentosActivos() {
		return Boolean.parseBoolean(Conf.get("cxa").getProperty("pagamentosOnline.activos"));
	}
}
