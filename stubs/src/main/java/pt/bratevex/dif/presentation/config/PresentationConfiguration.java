package pt.bratevex.dif.presentation.config;

/** Framework stand-in: the presentation settings; here only the largest document a page may send. */
public class PresentationConfiguration {

	private static final PresentationConfiguration instance = new PresentationConfiguration();

	public static PresentationConfiguration getInstance() {
		return instance;
	}

	/** In bytes: 10 MB. */
	public Integer getMaxDocumentSize() {
		return 10 * 1024 * 1024;
	}
}
