/*
 * Builds the timetable of one class group of a course and writes it into the response XML
 * document. The group, course and timetable type come from the request, with the session as
 * fallback. init resolves these values, then the common attributes, then saves them to the session
 * and finally picks a schedule period. run loads the lessons, either for a week's date range or
 * for the chosen period, turns each lesson into a timetable cell, appends the generated XML and
 * adds the header information. run depends on the period, dates and identifiers that init leaves
 * in this object's state.
 */
package tasks.cshnet;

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
import tasks.taskexceptions.cshnet.InvalidTurmaUnicaException;

import viewhelper.timetable.CSHTimeTableConfig;

public class MostrarHorarioTurma extends BaseBusinessMostrarHorario{

	/**
	 * Text of the form "descricao - dtInicio | dtFim". For example, a period "S1" from A to B
	 * gives "S1 - A | B". It is only shown in the header for non-weekly timetables.
	 */
	private String				descricaoPeriodoHorario		= null;
	public InformationHeader	informationHeader			= new InformationHeader();
	/**
	 * Period id: null means it has not been resolved yet, and an empty string means no period was
	 * found for the group.
	 */
	private String				periodoHorario				= null;
	

	@Override
	public ArrayList<AnoLectivoData> AnosLectivos() {

		CSEFactory CSEfact = CSEFactoryHome.getFactory();
		ArrayList<AnoLectivoData> result = null;
		
		try {
			if ((getCodCursoturmaUnica() != null) && (getTurmaUnica() != null)) {

				result = CSEfact.getByInstituicaoTurmaUnica(getCodInstituicao().intValue(), Integer.valueOf(getCodCursoturmaUnica()), getTurmaUnica(), getTipoHorario());
			}
		} catch (Exception e) {
			// do nothing
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public void buildHeaderInformation() {

		// Header entries are added only when a non-empty period id exists; an empty id, meaning no
		// period was found, leaves the header without them.
		if ((getPeriodoHorario() != null) && (!"".equals(getPeriodoHorario()))) {

			if (anoLectivoObj != null)
				getInformationHeader().addInformation("ANO_LECTIVO", anoLectivoObj.getCdLectivoForm());

			if (getTurmaUnica() != null) {
				getInformationHeader().addInformation("TURMA_UNICA", getTurmaUnica());
			}

			if (!getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
				informationHeader.addInformation("PERIODO_LECTIVO", getDescricaoPeriodoHorario());
			}
		}

		getContext().putResponse("InformationHeader", getInformationHeader());

		// A missing "expanded" attribute is reported as the string "false"; otherwise the
		// request's boolean value is echoed as text.
		if (getContext().getDIFRequest().getAttribute("expanded") == null) {
			getContext().putResponse("expanded", "false");

		} else {
			getContext().putResponse("expanded", getContext().getDIFRequest().getBooleanAttribute("expanded").toString());
		}
	}
	
	/**
	 * Saves the resolved institution, year, type and start date so that later requests without
	 * these parameters fall back to them.
	 */
	public void ColocarParametrosEmSessao() {

		DIFSession objSession = getContext().getDIFSession();

		objSession.putValue(SigesNetSessionKeys.CD_INSTITUICAO, getCodInstituicao());
		objSession.putValue(SigesNetSessionKeys.CD_LECTIVO_TURMA, getAnoLectivo());
		objSession.putValue(SigesNetSessionKeys.TIPO_HORARIO_TURMA, getTipoHorario());
		objSession.putValue(SigesNetSessionKeys.DT_INICIAL_TURMA, getDtInicial());
	}

	/**
	 * Writes the common values through the context's session, then writes the group and course
	 * into the session passed in. init uses only the no-argument form, so group and course reach
	 * the session only through this overload.
	 */
	public void ColocarParametrosEmSessao(DIFSession objSession) {

		ColocarParametrosEmSessao();
		objSession.putValue(SigesNetSessionKeys.CD_TURMA_UNICA, getTurmaUnica());
		objSession.putValue(SigesNetSessionKeys.CD_CURSO_TURMA, getCodCursoturmaUnica());
	}

	public void ConstruirXMLTurmaUnica() {

		getContext().putResponse("turmaUnica", getTurmaUnica());
		getContext().putResponse("codCursoTurmaUnica", getCodCursoturmaUnica());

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

	public void inicializarCursoTurma() {

		DIFRequest request = getContext().getDIFRequest();
		DIFSession objSession = getContext().getDIFSession();

		// A request value wins over the session; if neither is present, the current course code is
		// left unchanged.
		if (request.getAttribute("cdCursoTurma") != null) {
			setCodCursoturmaUnica(request.getAttribute("cdCursoTurma").toString());

		} else if (objSession.getValue(SigesNetSessionKeys.CD_CURSO_TURMA) != null) {
			setCodCursoturmaUnica((String) objSession.getValue(SigesNetSessionKeys.CD_CURSO_TURMA));
		}
	}

	/**
	 * Needs both institution and year, otherwise nothing is resolved beyond the session value.
	 */
	private void inicializarPeriodoHorario() {

		DIFSession objSession = getContext().getDIFSession();
		setPeriodoHorario((String) objSession.getValue(SigesNetSessionKeys.PERIODO_HORARIO));
		if (getCodInstituicao() != null) {
			if (getAnoLectivo() != null) {
				try {
					// With no period in the session, the date-based lookup is tried first, then
					// the first period of the full list, and finally empty strings when the list
					// is empty.
					if (getPeriodoHorario() == null) {

						PeriodoHorarioData periodo = CSHFactoryHome.getFactory().getAllByInstituicaoAnoTurmaDate(getCodInstituicao(), getAnoLectivo(),
								getCodCursoturmaUnica(), getTurmaUnica());

						if (periodo == null) {

							ArrayList<PeriodoHorarioData> periodos = CSHFactoryHome.getFactory()
									.getAllByInstituicaoAnoTurma(getCodInstituicao(), getAnoLectivo(), getCodCursoturmaUnica(), getTurmaUnica());

							if (periodos.size() != 0) {
								setPeriodoHorario(periodos.get(0).getIdPeriodo());
								setDescricaoPeriodoHorario(periodos.get(0).getDescricao() + " - " + periodos.get(0).getDtInicio() + " | " + periodos.get(0).getDtFim());
							} else {
								setPeriodoHorario("");
								setDescricaoPeriodoHorario("");
							}
						} else {
							setPeriodoHorario(periodo.getIdPeriodo());
							setDescricaoPeriodoHorario(periodo.getDescricao() + " - " + periodo.getDtInicio() + " | " + periodo.getDtFim());
						}
					} else {
						// A period id from the session is kept even when this lookup returns null;
						// in that case the description stays unset.
						PeriodoHorarioData periodoObj = CSHFactoryHome.getFactory().getPeriodo(getCodInstituicao(), getAnoLectivo(), getPeriodoHorario());
						if (periodoObj != null)
							setDescricaoPeriodoHorario(periodoObj.getDescricao() + " - " + periodoObj.getDtInicio() + " | " + periodoObj.getDtFim());
					}
				} catch (SQLException e) {

					e.printStackTrace();
					// Wrapping the exception lets init catch it and report failure by returning
					// false.
					throw new RuntimeException(e);
				}
			}
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void inicializarTipoHorario() {

		DIFRequest request = getContext().getDIFRequest();
		DIFSession objSession = getContext().getDIFSession();

		setTipoHorario((String) request.getAttribute("tipoHorario"));

		if (getTipoHorario() == null) {

			if (objSession.getValue(SigesNetSessionKeys.TIPO_HORARIO_TURMA) != null) {

				setTipoHorario((String) objSession.getValue(SigesNetSessionKeys.TIPO_HORARIO_TURMA));
			} else {

				setTipoHorario(getDefaultTipoHorario());
			}
		}
	}

	public void inicializarTurmaUnica() {

		DIFRequest request = getContext().getDIFRequest();
		DIFSession objSession = getContext().getDIFSession();

		// An empty string counts as "not given", so the session value is used in that case.
		setTurmaUnica(request.getStringAttribute("turmaUnica", ""));

		if (getTurmaUnica().equals("") && objSession.getValue(SigesNetSessionKeys.CD_TURMA_UNICA) != null) {
			setTurmaUnica((String) objSession.getValue(SigesNetSessionKeys.CD_TURMA_UNICA));
		}
	}

	public boolean init() {

		DIFSession objSession = getContext().getDIFSession();
		DIFTrace objTrace = getContext().getDIFTrace();

		boolean result = true;
		try {

			// Order matters: the group and course must be set before the period lookup that
			// queries by them. The type must be set before the session is written, and the common
			// attributes read the year and start date from the session before they are saved back.
			inicializarTurmaUnica();
			inicializarCursoTurma();
			inicializarTipoHorario();
			super.initCommunAttributes((String) objSession.getValue(SigesNetSessionKeys.CD_LECTIVO_TURMA), (String) objSession.getValue(SigesNetSessionKeys.DT_INICIAL_TURMA));
			ColocarParametrosEmSessao();
			inicializarPeriodoHorario();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is traced with the cause's message when there is one, and init returns
			// false.
			objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 1);
			result = false;
		}

		return result;
	}

	@Override
	public ArrayList<InstituicaoData> Instituicoes() {

		ArrayList<InstituicaoData> result = null;
		SIGESFactory sigesFact = SIGESFactoryHome.getFactory();
		try {

			if ((getCodCursoturmaUnica() != null) && (getTurmaUnica() != null)) {

				result = sigesFact.getAllInstituicaoByHorarioTurmaUnica(Integer.valueOf(getCodCursoturmaUnica()), getTurmaUnica(), getTipoHorario());
			}
		} catch (SQLException e) {

			e.printStackTrace();
		}
		return result;
	}

	public boolean run() {

		boolean result = true;
		CSHFactory CSHfact = CSHFactoryHome.getFactory();
		Document dom = getContext().getXMLDocument();
		Element rootElement = dom.getDocumentElement();
		DIFTrace objTrace = getContext().getDIFTrace();

		try {

			ConstruirXMLTurmaUnica();

			// When the user has no timetables, only the "N" flag is written and no lessons are
			// loaded.
			if (UtilizadorTemHorarios()) {

				// The structure is fetched by institution and year, and it supplies every list the
				// timetable configuration needs.
				EstruturaHorarioInstituicao estruturaHorarioInstituicao = HorarioCacheManager.getEstruturaHorario(getCodInstituicao(), getAnoLectivo());

				CSHTimeTableConfig timeTableConfig = new CSHTimeTableConfig(estruturaHorarioInstituicao.listConfiguracoes, estruturaHorarioInstituicao.listHorasInicio,
						estruturaHorarioInstituicao.listDiasSemana, estruturaHorarioInstituicao.listConfInstituicao);

				if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
					timeTableConfig.setDateInit(getDtInicial());
				}

				TimeTableBuilder<ConfiguracaoHorarioData> timeTable = new TimeTableBuilder<ConfiguracaoHorarioData>(dom, timeTableConfig, "HorarioTurmaUnica");

				ArrayList<? extends AbstractDetalheAulaData> detalhesAula = null;
				ArrayList<DetalheAulaData> aulasTurmaUnicaComSumarios = new ArrayList<DetalheAulaData>();

				if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
					timeTableConfig.setDateInit(getDtInicial());

					TratamentoLinksMudancaSemana(timeTable);

					// Defines the "lancSum" link template. The ${...} placeholders are filled from
					// the cell attributes added further down, and the base target depends on the
					// legacy-mode setting of the summaries configuration.
					timeTable.addLink("lancSum",
							(!CSHSumariosConfiguration.getInstance().getLegacyMode() ? "page?stage=ListarAulas" : "DIFTasks?_AP_=5&_MD_=1&_SR_=140&_ST_=4")
									+ "&dtOcupacao=${dtOcupacao}&campoReferencia=${campoReferencia}&nrDetalhe=${nrDetalhe}&nrOcupacao=${nrOcupacao}&cdDiscip=${cdDiscip}&cdTurma=${cdTurma}&anoLectivo=${anoLectivo}");

					// Weekly mode runs two queries over the same date range. The first lists all
					// lessons; the second, flagged true and given the current user's
					// cd_funcionario, lists those that user may summarise.
					detalhesAula = CSHfact.getAulasByTurmaUnica(getCodInstituicao(), getAnoLectivo(), Integer.valueOf(getCodCursoturmaUnica()), getTurmaUnica(),
							getDtInicial(), getDtFinal(), false, null);
					aulasTurmaUnicaComSumarios = CSHfact.getAulasByTurmaUnica(getCodInstituicao(), getAnoLectivo(), Integer.valueOf(getCodCursoturmaUnica()),
							getTurmaUnica(), getDtInicial(), getDtFinal(), true, Long.valueOf(getContext().getDIFUser().getUserDetail("cd_funcionario")));

				} else {
					// For non-weekly timetables the lessons come from the period id, and the list
					// of lessons with summaries stays empty.
					detalhesAula = CSHfact.getAulasByTurmaUnica(getCodInstituicao(), getAnoLectivo(), Integer.valueOf(getCodCursoturmaUnica()), getTurmaUnica(), getPeriodoHorario());
				}

				// The same map is passed to every desenhaCelula call for this timetable.
				HashMap<String, TimeTableCellInterface> listCelulas = new HashMap<String, TimeTableCellInterface>();

				for (AbstractDetalheAulaData aula : detalhesAula) {

					TimeTableCellInterface cell = HorarioCacheManager.desenhaCelula(aula, listCelulas, timeTable, getContext().getDIFRequest().getBooleanAttribute("expanded"));

					cell.addNewDetail("8", aula.getNmDocente());
					cell.addNewDetail("9", aula.getDsDiscip());
					cell.addNewDetail("10", aula.getCdTurma());

					// The room detail is skipped when the room description is empty.
					if (!aula.getDescSala().equals(""))
						cell.addNewDetail("11", aula.getDescSala());

					cell.addNewDetail("12", aula.getDescPeriodo());

					// The occupation type is preferred, and the lesson type is used only when it
					// is null.
					if (aula.getDescTipoOcupacao() == null) {

						cell.addNewDetail("TIPO_OCU", aula.getDescTipoAula());

					} else {

						cell.addNewDetail("TIPO_OCU", aula.getDescTipoOcupacao());
					}

					if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {

						// The cast relies on the weekly query returning DetalheAulaData items.
						DetalheAulaData detAula = (DetalheAulaData) aula;

						// Link attributes are set only for lessons that have no summary yet. The
						// "13" link also requires the lesson to be in the user's list, which
						// contains checks by DetalheAulaData equality, and podeGerarSumarios to
						// equal "S".
						if (detAula.getCdSumario().equals("")) {

							cell.addAttribute("dtOcupacao", detAula.getDtOcupacao());
							cell.addAttribute("campoReferencia", detAula.getCampoReferencia());
							cell.addAttribute("nrDetalhe", detAula.getNrDetalhe());
							cell.addAttribute("nrOcupacao", detAula.getNrOcupacao());
							cell.addAttribute("cdDiscip", detAula.getCdDiscip());
							cell.addAttribute("cdTurma", detAula.getCdTurma());
							cell.addAttribute("anoLectivo", detAula.getCdLectivo());

							if (aulasTurmaUnicaComSumarios.contains(aula) && detAula.getPodeGerarSumarios().equals("S")) {

								cell.addNewDetailLink("13", "lancSum");
							}
						}
					}

				}

				// The common flags are written even for zero lessons, but the timetable element is
				// appended only when at least one lesson exists.
				construirXMLCommun(detalhesAula.size(), "S");

				if (detalhesAula.size() > 0)
					rootElement.appendChild(timeTable.generateXML());
			} else {

				ConstruirXMLHorario("N");
			}

			// The header is built on both branches, after the timetable XML; any exception makes
			// run return false.
			buildHeaderInformation();
		} catch (Exception e) {
			e.printStackTrace();
			objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 1);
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

	@Override
	public void validator() {

		if ((getCodCursoturmaUnica() == null) || (getCodCursoturmaUnica().equals(""))) {

			throw new InvalidTurmaUnicaException("Tem de indicar a turma \u00ef\u00bf\u00bdnica.", null, getContext().getDIFRequest());
		}		
	}
}
