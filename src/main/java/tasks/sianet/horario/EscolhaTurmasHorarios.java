package tasks.sianet.horario;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import controller.exceptions.TaskException;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.TurmaData;
import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.SigesNetSessionKeys;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionTurma;
import tasks.taglibs.transferobjects.datatable.Datatable;
import tasks.taskexceptions.sianet.SIANetException;

/**
 * Base of the class-choice steps: the signed-in student (cd_curso, cd_aluno), the week schedule of
 * the year (the classes the course offers), the classes chosen per subject (kept in the session) and
 * their check against the schedule (the access class, regime, curricular year and organisation that
 * the subclass sets are kept, not read here). run answers the
 * choice: response "turmas", a table with a row per subject (its code, name and class of each type
 * T, P, TP, L; a class the year does not offer has the note "invalida"), "turmasValidas" (true when
 * every class is offered) and "tipoInscricao". A request value carregaDados means the page reloads
 * a choice already on the session.
 */
public abstract class EscolhaTurmasHorarios extends DIFBusinessLogic {

	private static final String[] TIPOS = { "T", "P", "TP", "L" };

	private Integer cdCurso;
	private Long cdAluno;
	private String cdTurmaAcesso;
	private String cdLectivo;
	private String cdRegime;
	private String anoSemestre;
	private String organizacaoCurso;
	private SessionConfigurations siaConfigurations;
	private ArrayList<TurmaData> turmasOferecidas;
	private HashMap<String, SessionTurma> turmas = new HashMap<String, SessionTurma>();
	private final Set<String> turmasInvalidas = new HashSet<String>();

	public boolean init() {
		DIFRequest request = getContext().getDIFRequest();
		cdCurso = request.getIntegerAttribute("cd_curso");
		cdAluno = request.getLongAttribute("cd_aluno");
		siaConfigurations = SessionConfigurations.load(request);
		return true;
	}

	public void validator() throws TaskException {
	}

	public boolean run() {
		Datatable table = new Datatable();
		for (Map.Entry<String, SessionTurma> entry : new TreeMap<String, SessionTurma>(turmas).entrySet()) {
			SessionTurma turma = entry.getValue();
			table.startRow(entry.getKey());
			table.addColumn("cdDiscip", false, String.valueOf(turma.getCdDiscip()), null);
			table.addColumn("dsDiscip", false, turma.getDsDiscip(), null);
			for (int i = 0; i < TIPOS.length; i++)
				table.addColumn(TIPOS[i], false, turma.getTurmas()[i],
						turmasInvalidas.contains(entry.getKey() + ":" + turma.getTurmas()[i]) ? "invalida" : null);
		}
		getContext().putResponse("turmas", table);
		getContext().putResponse("turmasValidas", String.valueOf(turmasInvalidas.isEmpty()));
		getContext().putResponse("tipoInscricao", getTipoInscricao());
		return true;
	}

	/** The kind of inscription the classes are chosen for. */
	protected abstract String getTipoInscricao();

	/** Whether classes are chosen before the inscription exists. */
	public abstract boolean isInPreInscricaoMode();

	public Integer getCdCurso() {
		return cdCurso;
	}

	public Long getCdAluno() {
		return cdAluno;
	}

	public void setCdTurmaAcesso(String cdTurmaAcesso) {
		this.cdTurmaAcesso = cdTurmaAcesso;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public void setAnoSemestre(String anoSemestre) {
		this.anoSemestre = anoSemestre;
	}

	public void setOrganizacaoCurso(String organizacaoCurso) {
		this.organizacaoCurso = organizacaoCurso;
	}

	/** Loads the week schedule: the classes the course offers in the year (set with setCdLectivo). */
	public void initWeekSchedule() {
		try {
			turmasOferecidas = CSEFactoryHome.getFactory().getTurmas(cdCurso, cdLectivo);
		} catch (SQLException e) {
			throw new SIANetException("Erro a obter as turmas de " + cdLectivo, e, getContext().getDIFRequest());
		}
	}

	/** The classes chosen, by subject (getDiscipCode). */
	public void setTurmas(HashMap<String, SessionTurma> turmas) {
		this.turmas = turmas;
	}

	public void putTurmasOnSession() {
		getContext().getDIFSession().putValue(SigesNetSessionKeys.SIA_SESSION_TURMAS, turmas);
	}

	/**
	 * Checks each class chosen against the week schedule: a class the year does not offer for its
	 * subject and duration is invalid. gravar: 'N', only check (the choice is not saved here).
	 */
	public void validaTurmasInscricao(String gravar) {
		Set<String> oferecidas = new HashSet<String>();
		for (TurmaData turma : turmasOferecidas)
			oferecidas.add(getDiscipCode(turma.getCdDiscip(), turma.getCdDuracao()) + ":" + turma.getCdTurma());
		turmasInvalidas.clear();
		for (Map.Entry<String, SessionTurma> entry : turmas.entrySet())
			for (String turma : entry.getValue().getTurmas())
				if (turma != null && !turma.isEmpty() && !oferecidas.contains(entry.getKey() + ":" + turma))
					turmasInvalidas.add(entry.getKey() + ":" + turma);
	}

	/** The request value carregaDados (null: the choice is built anew). */
	public String getCarregaDados() {
		return getContext().getDIFRequest().getStringAttribute("carregaDados");
	}

	public SessionConfigurations getSIAConfigurations() {
		return siaConfigurations;
	}

	/** A subject's key in the choice: code and duration. */
	public String getDiscipCode(String cdDiscip, String cdDuracao) {
		return cdDiscip + "-" + cdDuracao;
	}
}
