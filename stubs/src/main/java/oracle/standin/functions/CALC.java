package oracle.standin.functions;

/** Oracle stand-in: the CALC synonym of the SIGES.P_CALC package, the functions the SQL calls under that name. */
public class CALC {

	/** periodos(cd_periodo): the teaching period's description; "A" is the year, "1S" the 1st semester, "2T" the 2nd term. */
	public static String PERIODOS(String cdPeriodo) {
		if (cdPeriodo == null)
			return null;
		if (cdPeriodo.equals("A"))
			return "Anual";
		if (cdPeriodo.matches("\\d+S"))
			return cdPeriodo.substring(0, cdPeriodo.length() - 1) + "º Semestre";
		if (cdPeriodo.matches("\\d+T"))
			return cdPeriodo.substring(0, cdPeriodo.length() - 1) + "º Trimestre";
		return cdPeriodo;
	}

	/** devolve_tipo_turma(cd_turma): the class group's type, the letters its code starts with ("TP" for "TP2"); null when none. */
	public static String DEVOLVE_TIPO_TURMA(String cdTurma) {
		if (cdTurma == null)
			return null;
		String tipo = cdTurma.replaceAll("^([A-Za-z]*).*$", "$1").toUpperCase();
		return tipo.isEmpty() ? null : tipo;
	}

	/** devolve_ds_periodo(fl_periodo): the period's description, as PERIODOS gives it. */
	public static String DEVOLVE_DS_PERIODO(String flPeriodo) {
		return PERIODOS(flPeriodo);
	}
}
