/*
 * Builds a teacher's timetable page. init reads the teacher code from the request and lets the
 * subclass fix the timetable type. It then passes the saved academic year and start date from the
 * session to the base class, writes the current choices back to the session and resolves a
 * timetable period. run puts the teacher code, display name and origin stage into the response.
 * When UtilizadorTemHorarios is true, it loads the institution's timetable structure, fetches
 * lessons by date range (weekly) or by period (reference), fills one cell per lesson and appends
 * the generated XML to the document root. The period id and its description are set by
 * inicializarPeriodoHorario and read by buildHeaderInformation.
 */
package tasks.cshnet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.csh.dao.AbstractDetalheAulaData;
import model.csh.dao.CSHFactory;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.DetalheAulaData;
import model.csh.dao.PeriodoHorarioData;
import model.csp.dao.CSPFactory;
import model.csp.dao.CSPFactoryHome;
import model.csp.dao.FuncionarioData;
import model.siges.dao.InstituicaoData;
import model.siges.dao.SIGESFactory;
import model.siges.dao.SIGESFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.siges.model.rules.csh.config.CSHSumariosConfiguration;

import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.SigesNetSessionKeys;
import tasks.cshnet.baselogic.BaseBusinessMostrarHorario;
import tasks.cshnet.baselogic.EstruturaHorarioInstituicao;
import tasks.cshnet.baselogic.HorarioCacheManager;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taglibs.transferobjects.timetable.TimeTableBuilder;
import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;
import tasks.taskexceptions.InvalidSigesUserException;

import viewhelper.timetable.CSHTimeTableConfig;

/**
 * Base class for the teacher´s timetable
 * 
 */
public abstract class MostrarHorarioDocente extends BaseBusinessMostrarHorario {
	/**
	 * Text shown as PERIODO_LECTIVO in the header, built as "description - start | end". For
	 * example, description S1 with dates d1 and d2 gives "S1 - d1 | d2". It is an empty string
	 * when the teacher has no periods.
	 */
	private String descricaoPeriodoHorario = null;
	public InformationHeader informationHeader = new InformationHeader();
	/**
	 * Id of the timetable period. It stays null until inicializarPeriodoHorario finds institution
	 * and year set, is taken from the session when present, and is "" when no period exists.
	 */
	private String periodoHorario = null;

	/**
	 * Returns the academic years for a given teacher, for the institution
	 * selected.
	 * 
	 * @return An array list of all the academic years of the teacher
	 * 
	 * {@link AnoLectivoData}
	 * 
	 */
	@Override
	public ArrayList<AnoLectivoData> AnosLectivos() {
		// Returns null, not an empty list, when the institution or teacher code is missing or the
		// lookup throws. A teacher code that is not an integer ends up in the catch below.
		CSEFactory CSEfact = CSEFactoryHome.getFactory();
		ArrayList<AnoLectivoData> result = null;

		try {
			if (getCodInstituicao() != null && getCodDocente() != null) {
				result = CSEfact.getByInstituicaoDocente(getCodInstituicao(),
						Integer.valueOf(getCodDocente()),
						getTipoHorario());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Creates the header information for that will be shown on the user
	 * inteface
	 * 
	 */
	public void buildHeaderInformation() {

		// Header entries are only added once a non-empty period has been resolved, but the
		// InformationHeader is put into the response either way, possibly empty.
		if (getPeriodoHorario() != null && !"".equals(getPeriodoHorario())) {

			if (anoLectivoObj != null) {
				this.getInformationHeader().addInformation("ANO_LECTIVO",
						anoLectivoObj.getCdLectivoForm());
			}

			// Weekly timetables are driven by dates, so the period line is left out for them.
			if (!getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
				informationHeader.addInformation("PERIODO_LECTIVO",
						getDescricaoPeriodoHorario());
			}
		}
		this.getContext().putResponse("InformationHeader",
				this.getInformationHeader());

		// A request without "expanded" yields "false"; otherwise the boolean attribute is echoed
		// back as text.
		if (this.getContext().getDIFRequest().getAttribute("expanded") == null)

			this.getContext().putResponse("expanded", "false");
		else
			this.getContext().putResponse(
					"expanded",
					this.getContext().getDIFRequest()
							.getBooleanAttribute("expanded").toString());
	}

	/**
	 * Stores the previously used values in the the session
	 * 
	 */
	public void ColocarParametrosEmSessao() {
		// These values are what init reads back on later requests (CD_LECTIVO_DOCENTE,
		// DT_INICIAL_DOCENTE), so the teacher's last choices carry over between pages.
		DIFSession objSession = this.getContext().getDIFSession();
		objSession
				.putValue(SigesNetSessionKeys.CD_INSTITUICAO,
						getCodInstituicao());
		objSession.putValue(SigesNetSessionKeys.CD_LECTIVO_DOCENTE,
				getAnoLectivo());
		objSession.putValue(SigesNetSessionKeys.TIPO_HORARIO_DOCENTE,
				getTipoHorario());
		objSession
				.putValue(SigesNetSessionKeys.DT_INICIAL_DOCENTE, getDtInicial());
		objSession
				.putValue(SigesNetSessionKeys.CD_DOCENTE,getCodDocente());
	}

	/**
	 * Sets the parameters that will be available to the presentation layer
	 */
	public void ConstruirXMLContexto() {
		this.getContext().putResponse(
				"stage_origem",
				this.getContext().getDIFRequest().getStage().toString());
	}

	/**
	 * Sets the parameters that will be available to the presentation layer
	 */
	public void ConstruirXMLDocente() {
		this.getContext().putResponse("docente", getCodDocente());
	}

	/**
	 * Sets the parameters that will be available to the presentation layer
	 */
	public void ConstruirXMLNomeDocente() {
		// Uses the abbreviated name when it is non-empty, otherwise the full name. It puts "" when
		// no teacher record was found or the code is null.
		CSPFactory CSPfact = CSPFactoryHome.getFactory();
		FuncionarioData docente = null;
		try {
			if (getCodDocente() != null) {
				docente = CSPfact.getDadosPessoais(Integer
						.parseInt(getCodDocente()));
			}
			if (docente != null && (!docente.getAbreviaturaNome().equals(""))) {
				this.getContext().putResponse("nomeDocente",
						docente.getAbreviaturaNome());
			} else {
				this.getContext().putResponse("nomeDocente",
						docente != null ? docente.getNome() : "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getDescricaoPeriodoHorario() {
		return descricaoPeriodoHorario;
	}

	public InformationHeader getInformationHeader() {
		return informationHeader;
	}

	public String getPeriodoHorario() {
		return periodoHorario;
	}

	/**
	 * Initializes the identification number of the teacher
	 */
	public void inicializarDocente() {
		DIFRequest request = this.getContext().getDIFRequest();

		// The teacher code is only replaced when the request carries cd_funcionario; otherwise the
		// value already held stays.
		if (request.getAttribute("cd_funcionario") != null)
			setCodDocente(request.getAttribute("cd_funcionario").toString());
	}

	/**
	 * Initializes the working time period object
	 */
	private void inicializarPeriodoHorario() {
		// Without institution and academic year nothing can be looked up, so period and
		// description keep their previous values.
		if (getCodInstituicao() == null || getAnoLectivo() == null) {
			return;
		}
		DIFSession objSession = this.getContext().getDIFSession();

		// A period id kept in the session takes precedence; the database is only asked when the
		// session holds none.
		setPeriodoHorario((String) objSession
				.getValue(SigesNetSessionKeys.PERIODO_HORARIO));

		try {
			if (getPeriodoHorario() == null) {
				// First asks for a single period for institution, year and teacher. If that gives
				// null, it falls back to the teacher's list and picks its first entry.
				PeriodoHorarioData periodo = CSHFactoryHome
						.getFactory()
						.getAllByInstituicaoAnoDocenteDate(getCodInstituicao(),
								getAnoLectivo(), getCodDocente());
				if (periodo == null) {
					ArrayList<PeriodoHorarioData> periodos = CSHFactoryHome
							.getFactory().getAllByInstituicaoAnoDocente(
									getCodInstituicao(), getAnoLectivo(),
									getCodDocente());
					if (periodos.size() != 0) {
						setPeriodoHorario(periodos.get(0).getIdPeriodo());
						setDescricaoPeriodoHorario(periodos.get(0)
								.getDescricao()
								+ " - "
								+ periodos.get(0).getDtInicio()
								+ " | "
								+ periodos.get(0).getDtFim());
					} else {
						// Empty strings mark "no period"; buildHeaderInformation then skips the
						// header entries and the reference query gets "" as period id.
						setPeriodoHorario("");
						setDescricaoPeriodoHorario("");
					}
				} else {
					setPeriodoHorario(periodo.getIdPeriodo());
					setDescricaoPeriodoHorario(periodo.getDescricao() + " - "
							+ periodo.getDtInicio() + " | " + periodo.getDtFim());
				}
			} else {
				// With a period id from the session, the database is only used to rebuild its
				// description.
				PeriodoHorarioData periodoObj = CSHFactoryHome.getFactory()
						.getPeriodo(getCodInstituicao(), getAnoLectivo(),
								getPeriodoHorario());
				setDescricaoPeriodoHorario(periodoObj.getDescricao() + " - "
						+ periodoObj.getDtInicio() + " | "
						+ periodoObj.getDtFim());
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// SQL failures are rethrown unchecked so that init's catch reports them as a false
			// result.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Order matters here. The teacher and timetable type are set before the session is written,
	 * and the period lookup reads institution and year, so it runs last.
	 */
	public boolean init() {
		DIFTrace objTrace = this.getContext().getDIFTrace();
		boolean result = true;
		DIFSession objSession = this.getContext().getDIFSession();

		try {
			// Inicializar as variaveis locais
			inicializarDocente();
			inicializarTipoHorario();
			// Passes the academic year and start date saved in the session by an earlier
			// ColocarParametrosEmSessao.
			super.initCommunAttributes(
					(String) objSession.getValue(SigesNetSessionKeys.CD_LECTIVO_DOCENTE),
					(String) objSession.getValue(SigesNetSessionKeys.DT_INICIAL_DOCENTE));
			// Colocar os parâmetros na sessão
			ColocarParametrosEmSessao();

			// Inicializar o periodo horario
			inicializarPeriodoHorario();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			objTrace.doTrace("..." + e.getMessage(), 1);
			result = false;
		}

		return result;
	}

	/**
	 * Returns all the institutions where the teacher has timetables
	 * 
	 * @return A list of the institutions where the teacher has timetables
	 */
	@Override
	public ArrayList<InstituicaoData> Instituicoes() {
		// Returns null when the teacher code is missing or the lookup fails; an empty result is
		// not substituted.
		ArrayList<InstituicaoData> result = null;
		SIGESFactory sigesFact = SIGESFactoryHome.getFactory();

		try {
			if (getCodDocente() != null) {
				result = sigesFact.getAllInstituicaoByHorarioDocente(Integer
						.valueOf(getCodDocente()), getTipoHorario());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean run() {
		boolean result = true;
		CSHFactory CSHfact = CSHFactoryHome.getFactory();
		Document dom = this.getContext().getXMLDocument();
		Element rootElement = dom.getDocumentElement();
		DIFTrace objTrace = this.getContext().getDIFTrace();

		try {
			// Teacher code, name and origin stage go into the response whether or not the teacher
			// has timetables.
			ConstruirXMLDocente();
			ConstruirXMLNomeDocente();
			ConstruirXMLContexto();

			if (UtilizadorTemHorarios()) {

				// The grid layout (configurations, start hours, weekdays, institution settings)
				// comes from the structure fetched for this institution and year.
				EstruturaHorarioInstituicao estruturaHorarioInstituicao = HorarioCacheManager
						.getEstruturaHorario(getCodInstituicao(),
								getAnoLectivo());

				CSHTimeTableConfig timeTableConfig = new CSHTimeTableConfig(
						estruturaHorarioInstituicao.listConfiguracoes,
						estruturaHorarioInstituicao.listHorasInicio,
						estruturaHorarioInstituicao.listDiasSemana,
						estruturaHorarioInstituicao.listConfInstituicao);

				// Only the weekly grid is anchored to a start date; reference timetables use no
				// date.
				if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
					timeTableConfig.setDateInit(getDtInicial());

				}
				TimeTableBuilder<ConfiguracaoHorarioData> timeTable = new TimeTableBuilder<ConfiguracaoHorarioData>(
						dom, timeTableConfig, "HorarioDocente");
				ArrayList<DetalheAulaData> aulasDocenteComSumarios = new ArrayList<DetalheAulaData>();

				ArrayList<? extends AbstractDetalheAulaData> detalhesAula;
				if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {

					// The weekly view adds week-change links and a "lancSum" link template. Its
					// ${...} placeholders are filled from the attributes each cell sets below, and
					// legacy mode switches the target URL.
					TratamentoLinksMudancaSemana(timeTable);
					timeTable
							.addLink(
									"lancSum",
									(!CSHSumariosConfiguration.getInstance()
											.getLegacyMode() ? "page?stage=ListarAulas"
											: "DIFTasks?_AP_=5&_MD_=1&_SR_=140&_ST_=4")
											+ "&dtOcupacao=${dtOcupacao}&campoReferencia=${campoReferencia}&nrDetalhe=${nrDetalhe}&nrOcupacao=${nrOcupacao}&cdDiscip=${cdDiscip}&cdTurma=${cdTurma}&anoLectivo=${anoLectivo}");

					// The same date range is queried twice, with the last flag false and then
					// true. The second list is only used for the contains check below, so that
					// check depends on DetalheAulaData equality.
					detalhesAula = CSHfact.getAulasByDocente(getCodInstituicao(),
							getAnoLectivo(), Integer.valueOf(getCodDocente()),
							getDtInicial(), getDtFinal(), false);

					aulasDocenteComSumarios = CSHfact.getAulasByDocente(getCodInstituicao(),
							getAnoLectivo(), Integer.valueOf(getCodDocente()),
							getDtInicial(), getDtFinal(), true);

				} else {
					// The reference view fetches by period id, which may be "" when no period was
					// resolved.
					detalhesAula = CSHfact.getAulasByDocente(getCodInstituicao(),
							getAnoLectivo(), Integer.valueOf(getCodDocente()),
							getPeriodoHorario());
				}

				// One map is passed to every desenhaCelula call, so cells are tracked across all
				// lessons of the grid.
				HashMap<String, TimeTableCellInterface> listCelulas = new HashMap<String, TimeTableCellInterface>();
				for (AbstractDetalheAulaData aula : detalhesAula) {

					TimeTableCellInterface cell = HorarioCacheManager
							.desenhaCelula(aula, listCelulas, timeTable,
									getContext().getDIFRequest()
											.getBooleanAttribute("expanded"));
					cell.addNewDetail("7", aula.getDsDiscip());
					cell.addNewDetail("8", aula.getCdTurma());
					// The room detail "9" is left out when the room description is empty. The
					// occupation type falls back to the lesson type when it is null.
					if (!aula.getDescSala().equals(""))
						cell.addNewDetail("9", aula.getDescSala());
					cell.addNewDetail("10", aula.getDescPeriodo());
					if (aula.getDescTipoOcupacao() == null)
						cell.addNewDetail("TIPO_OCU", aula.getDescTipoAula());
					else
						cell.addNewDetail("TIPO_OCU",
								aula.getDescTipoOcupacao());

					if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
						// Weekly lessons come from the date-based query whose results are
						// DetalheAulaData, so this cast holds only in the weekly branch.
						DetalheAulaData detAula = (DetalheAulaData) aula;
						// A lesson that already has a summary code keeps its details but gets no
						// link attributes and no summary link.
						if (!detAula.getCdSumario().equals("")) {
							continue;
						}
						cell.addAttribute("dtOcupacao", detAula
								.getDtOcupacao());
						cell.addAttribute("campoReferencia", detAula
								.getCampoReferencia());
						cell.addAttribute("nrDetalhe", detAula.getNrDetalhe());
						cell.addAttribute("nrOcupacao", detAula
								.getNrOcupacao());
						cell.addAttribute("cdDiscip", detAula.getCdDiscip());
						cell.addAttribute("cdTurma", detAula.getCdTurma());
						cell.addAttribute("anoLectivo", detAula.getCdLectivo());
						// The summary link "11" is added only when the lesson is also in the
						// second query's result and podeGerarSumarios is "S".
						if (aulasDocenteComSumarios.contains(aula)
								&& detAula.getPodeGerarSumarios().equals("S")) {
							cell.addNewDetailLink("11", "lancSum");
						}
					}
				}

				// "S" here and "N" in the else branch tell the common XML whether a timetable was
				// built.
				construirXMLCommun(detalhesAula.size(), "S");

				rootElement.appendChild(timeTable.generateXML());
			} else {
				this.ConstruirXMLHorario("N");
			}

			// The header is built in both branches, after the timetable.
			buildHeaderInformation();
		} catch (Exception e) {

			e.printStackTrace();
			// The trace prefers the cause's message, which holds the SQL error when one was
			// wrapped by inicializarPeriodoHorario.
			objTrace.doTrace("..."
					+ (e.getCause() != null ? e.getCause().getMessage() : e
							.getMessage()), 1);
			result = false;
		}

		return result;
	}

	public void setDescricaoPeriodoHorario(String descricaoPeriodoHorario) {
		this.descricaoPeriodoHorario = descricaoPeriodoHorario;
	}

	public void setInformationHeader(InformationHeader informationHeader) {
		this.informationHeader = informationHeader;
	}

	public void setPeriodoHorario(String periodoHorario) {
		this.periodoHorario = periodoHorario;
	}

	/**
	 * A null or empty teacher code is rejected with InvalidSigesUserException.
	 */
	@Override
	public void validator() throws TaskException {

		// validar se existe numero

		if (getCodDocente() == null || getCodDocente().equals(""))
			throw new InvalidSigesUserException(
					"No foi possivel calular o cdigo do docente", null,
					getContext().getDIFRequest());

	}
}
