package pt.bratevex.dif.presentation.config;

import pt.bratevex.dif.host.Conf;

/** Framework stand-in: the presentation settings; here only the largest document a page may send. */
public class PresentationConfiguration {

	private static final PresentationConfiguration instance = new PresentationConfiguration();

	public static PresentationConfiguration getInstance() {
		return instance;
	}

	/** In bytes: conf/host.properties maxDocumentSize, 10 MB when absent. */
	public Integer getMaxDocumentSize() {
		return Integer.valueOf(Conf.host("maxDocumentSize", "10485760"));
	}
}
