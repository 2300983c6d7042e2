package pt.bratevex.siges.model.rules.csh.config;

import pt.bratevex.dif.host.Conf;

/** Timetable settings, from conf/csh.properties. */
public class CSHHorariosConfiguration {

	private static final CSHHorariosConfiguration instance = new CSHHorariosConfiguration();

	public static CSHHorariosConfiguration getInstance() {
		return instance;
	}

	/** horarios.instituicao: the institution whose timetables are shown; blank for each user's own. */
	public String getInstituicao() {
		return Conf.get("csh").getProperty("horarios.instituicao");
	}
}
