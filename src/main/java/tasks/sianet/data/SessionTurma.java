package tasks.sianet.data;

/**
 * A subject's class choice, kept in the session: the subject (code, duration, name) and its class of
 * each type (T, P, TP, L, E, O, C, S; null: none). The course, changed flag, curricular year, short
 * name, plan, branch and mother subject that the constructor takes are not read by these steps.
 */
public class SessionTurma {

	private final Long cdDiscip;
	private final String cdDuracao;
	private final String dsDiscip;
	private final String[] turmas;

	public SessionTurma(Long cdDiscip, String cdDuracao, Integer cdCurDis, String dsDiscip, String turmaT, String turmaP, String turmaTP,
			String turmaL, String turmaE, String turmaO, String turmaC, String turmaS, boolean alterada, String anoSemestre, String abrevDiscip,
			Integer cdPlaDis, Integer cdRamDis, Long cdDisMae) {
		this.cdDiscip = cdDiscip;
		this.cdDuracao = cdDuracao;
		this.dsDiscip = dsDiscip;
		this.turmas = new String[] { turmaT, turmaP, turmaTP, turmaL, turmaE, turmaO, turmaC, turmaS };
	}

	public Long getCdDiscip() {
		return cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	/** The classes chosen, one per type (T, P, TP, L, E, O, C, S), null or empty where none is. */
	public String[] getTurmas() {
		return turmas;
	}
}
