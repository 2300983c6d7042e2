package pt.bratevex.siges.model.rules.csh.config;

import pt.bratevex.dif.host.Conf;

/** Lesson-summary settings, from conf/csh.properties. */
public class CSHSumariosConfiguration {

	private static final CSHSumariosConfiguration instance = new CSHSumariosConfiguration();

	public static CSHSumariosConfiguration getInstance() {
		return instance;
	}

	/** sumarios.legacyMode: true sends the summary links to the task pages, false (default) to the ListarAulas stage. */
	public Boolean getLegacyMode() {
		return Boolean.valueOf(Conf.get("csh").getProperty("sumarios.legacyMode"));
	}
}
