/*
 * Shows one student's timetable for a course, as a weekly view over a date range or as a reference
 * view over a schedule period. init reads course, student and schedule type from the request and
 * passes the session's year and start date to initCommunAttributes. It then writes the working
 * values back to the session and resolves the period and its description. run writes the course,
 * student and stage to the response and, when the user has schedules, builds the timetable XML
 * from the cached institution structure. Each lesson becomes a cell with its details.
 * buildHeaderInformation always ends run and puts the header and the expanded flag.
 */
package tasks.cshnet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.cse.dao.AlunoData;
import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cse.dao.HistAlunoData;
import model.csh.dao.AbstractDetalheAulaData;
import model.csh.dao.CSHFactory;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.PeriodoHorarioData;
import model.siges.dao.InstituicaoData;
import model.siges.dao.SIGESFactory;
import model.siges.dao.SIGESFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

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

public class MostrarHorarioAluno extends BaseBusinessMostrarHorario {
	/**
	 * Built as "description - start | end" from the chosen period, or left empty when the
	 * institution and year have no periods.
	 */
	private String descricaoPeriodoHorario = null;
	public InformationHeader informationHeader = new InformationHeader();
	/**
	 * Media read from the request; the value 3 makes run call summarizeDiasSemana before building
	 * the table.
	 */
	private Short media;
	private String periodoHorario = null;

	/**
	 * Returns null when the student or course is missing or the query fails; the query itself
	 * filters only by institution and schedule type.
	 */
	@Override
	public ArrayList<AnoLectivoData> AnosLectivos() {
		CSEFactory CSEfact = CSEFactoryHome.getFactory();
		ArrayList<AnoLectivoData> result = null;

		try {
			// ir buscar os anos lectivos da instituicao com horarios
			if ((this.getCodAluno() != null) && (this.getCodCurso() != null)) {
				result = CSEfact.getByInstituicaoWithHorario(this.getCodInstituicao(), this.getTipoHorario());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Student, course, year and period lines are added only when a non-empty period id was
	 * resolved; the header object itself is put in every case. A SQLException while reading
	 * student or course is printed and the remaining lines are still added.
	 */
	public void buildHeaderInformation() {
		if (getPeriodoHorario() != null && !"".equals(getPeriodoHorario())) {
			try {
				if (super.getCodAluno() != null) {
					AlunoData aluno = CSEFactoryHome.getFactory().getDadosPessoaisAluno(super.getCodCurso(),
							super.getCodAluno());
					getInformationHeader().addInformation("ALUNO",
							"[" + aluno.getCdAluno() + "] " + aluno.getNmAlunoInt());
				}
				if (super.getCodCurso() != null) {
					CursoData curso = CSEFactoryHome.getFactory().getCurso(super.getCodCurso());
					getInformationHeader().addInformation("CURSO", "[" + curso.getCdCurso() + "] " + curso.getNmCurso());
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

			if (this.anoLectivoObj != null)
				getInformationHeader().addInformation("ANO_LECTIVO", anoLectivoObj.getCdLectivoForm());

			// In the weekly view the dates come from the week, so the period line is left out.
			if (!getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
				informationHeader.addInformation("PERIODO_LECTIVO", this.getDescricaoPeriodoHorario());
			}
		}
		getContext().putResponse("InformationHeader", getInformationHeader());

		// The expanded flag defaults to "false" when the request has no such attribute; otherwise
		// the request's boolean is echoed as text.
		if (getContext().getDIFRequest().getAttribute("expanded") == null)
			getContext().putResponse("expanded", "false");
		else
			getContext().putResponse("expanded",
					getContext().getDIFRequest().getBooleanAttribute("expanded").toString());
	}

	/**
	 * Stores the resolved values so a later request falls back to them; init calls this before
	 * inicializarPeriodoHorario.
	 */
	public void ColocarParametrosEmSessao() {
		DIFSession objSession = getContext().getDIFSession();
		objSession.putValue(SigesNetSessionKeys.CD_INSTITUICAO, getCodInstituicao());
		objSession.putValue(SigesNetSessionKeys.CD_LECTIVO, getAnoLectivo());
		objSession.putValue(SigesNetSessionKeys.TIPO_HORARIO, getTipoHorario());
		objSession.putValue(SigesNetSessionKeys.DT_INICIAL, getDtInicial());
		objSession.putValue(SigesNetSessionKeys.CD_CURSO, getCodCurso());
		objSession.putValue(SigesNetSessionKeys.CD_ALUNO, getCodAluno());
	}

	public void ConstruirXMLAluno() {
		// Calls toString on the code, so it depends on validator having rejected a null student
		// code.
		getContext().putResponse("codAluno", getCodAluno().toString());
	}

	public void ConstruirXMLContexto() {
		getContext().putResponse("stage_origem", getContext().getDIFRequest().getStage().toString());
	}

	public void ConstruirXMLCurso() {
		getContext().putResponse("codCurso", getCodCurso().toString());
	}

	public String getDescricaoPeriodoHorario() {
		return descricaoPeriodoHorario;
	}

	public InformationHeader getInformationHeader() {
		return informationHeader;
	}

	public Short getMedia() {
		return media;
	}

	/**
	 * Returns the periodoHorario.
	 * 
	 * @return String
	 */
	public String getPeriodoHorario() {
		return periodoHorario;
	}

	public void inicializarAluno() {
		DIFRequest request = getContext().getDIFRequest();
		// The student code is read as a Long attribute.
		this.setCodAluno(request.getLongAttribute("cd_aluno"));
	}

	public void inicializarCurso() {
		DIFRequest request = getContext().getDIFRequest();
		// An absent cd_curso yields "", which Integer.valueOf rejects with NumberFormatException;
		// init catches it and returns false.
		this.setCodCurso(Integer.valueOf(request.getStringAttribute("cd_curso", "")));
	}

	/**
	 * Resolves the period id and its description. The id comes from the session first. Without one
	 * it uses the period for the current date, or else the first period of the year, or "" when
	 * the year has none. Nothing is resolved without an institution and a year.
	 */
	private void inicializarPeriodoHorario() {
		DIFSession objSession = getContext().getDIFSession();

		this.setPeriodoHorario((String) objSession.getValue(SigesNetSessionKeys.PERIODO_HORARIO));
		try {
			if ((this.getCodInstituicao() != null && this.getAnoLectivo() != null)) {
				if (this.getPeriodoHorario() == null) {
					PeriodoHorarioData periodo = CSHFactoryHome.getFactory().getAllByInstituicaoCdLectivoDate(
							this.getCodInstituicao(), this.getAnoLectivo());
					if (periodo == null) { // nï¿½o hï¿½ periodo para a data
											// actual
						ArrayList<PeriodoHorarioData> periodos = CSHFactoryHome.getFactory()
								.getAllByInstituicaoCdLectivo(this.getCodInstituicao(), this.getAnoLectivo());
						if (periodos.size() != 0) {
							// Only the first listed period is taken as the fallback, so the
							// factory's ordering decides which one is shown.
							this.setPeriodoHorario(periodos.get(0).getIdPeriodo());
							this.setDescricaoPeriodoHorario(periodos.get(0).getDescricao()
									+ " - " + periodos.get(0).getDtInicio() + " | "
									+ periodos.get(0).getDtFim());
						} else { // a instituicao/anolectivo nï¿½o tem periodos
									// horario,
									// o select nï¿½o vai ter conteudo
							this.setPeriodoHorario("");
							// An empty id also makes buildHeaderInformation skip all header
							// details.
							this.setDescricaoPeriodoHorario("");
						}
					} else {
						this.setPeriodoHorario(periodo.getIdPeriodo());
						this.setDescricaoPeriodoHorario(periodo.getDescricao() + " - " + periodo.getDtInicio() + " | "
								+ periodo.getDtFim());
					}
				} else { // encontra-se o periodo seleccionado em sessï¿½o
					// A session id is looked up again only to rebuild its description text.
					PeriodoHorarioData periodoObj = CSHFactoryHome.getFactory().getPeriodo(this.getCodInstituicao(),
							this.getAnoLectivo(), this.getPeriodoHorario());
					this.setDescricaoPeriodoHorario(periodoObj.getDescricao() + " - " + periodoObj.getDtInicio()
							+ " | " + periodoObj.getDtFim());
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// Rethrown unchecked so init's catch reports the failure and returns false.
			throw new RuntimeException(e);
		}
	}

	/**
	 * A missing or empty request value falls back to the reference type; subclasses may override
	 * this to ignore the request.
	 */
	@Override
	public void inicializarTipoHorario() {
		this.setTipoHorario(getContext().getDIFRequest().getStringAttribute("tipoHorario"));
		if (getTipoHorario() == null || getTipoHorario().equals("")) {
			this.setTipoHorario(TIPO_HORARIO_REFERENCIA);
		}
	}

	/**
	 * Order matters: course and student are read before the schedule type and the common
	 * attributes. The values are written to session before the period lookup reads PERIODO_HORARIO
	 * from it. Any exception, including a bad cd_curso, is traced and makes init return false.
	 */
	public boolean init() {
		boolean result = true;
		DIFRequest difrequest = getContext().getDIFRequest();
		DIFTrace objTrace = getContext().getDIFTrace();
		DIFSession objSession = getContext().getDIFSession();
		try {

			this.setMedia(difrequest.getMedia());
			inicializarCurso();
			inicializarAluno();
			inicializarTipoHorario();
			super.initCommunAttributes((String) objSession.getValue(SigesNetSessionKeys.CD_LECTIVO),
					(String) objSession.getValue(SigesNetSessionKeys.DT_INICIAL));
			this.ColocarParametrosEmSessao();
			inicializarPeriodoHorario();
		} catch (Exception e) {
			e.printStackTrace();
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
			if ((this.getCodAluno() != null) && (this.getCodCurso() != null)) {
				result = sigesFact.getAllInstituicaoByHorarioAluno(this.getCodCurso(), this.getCodAluno(),
						this.getTipoHorario());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean run() {
		boolean result = true;
		CSHFactory CSHfact = CSHFactoryHome.getFactory();
		CSEFactory CSEFact = CSEFactoryHome.getFactory();
		HistAlunoData historico = null;
		// The timetable XML is appended to the root of the context's response document.
		Document dom = getContext().getXMLDocument();
		Element rootElement = dom.getDocumentElement();

		try {
			/** ENVIAR PARAMETROS PARA XML DE RESPOSTA * */
			this.ConstruirXMLCurso();
			this.ConstruirXMLAluno();
			this.ConstruirXMLContexto();
			if (this.UtilizadorTemHorarios()) {
				historico = CSEFact.getHistAluno(this.getAnoLectivo(), this.getCodCurso(), this.getCodAluno());
				// A media value of 3 adds the weekday summary before the table is drawn.
				if (this.getMedia().equals(Short.valueOf("3"))) {
					summarizeDiasSemana();
				}
				// The institution's slot and weekday structure comes from the cache keyed by
				// institution and year.
				EstruturaHorarioInstituicao estruturaHorarioInstituicao = HorarioCacheManager
						.getEstruturaHorario(this.getCodInstituicao(), this.getAnoLectivo());

				CSHTimeTableConfig timeTableConfig = new CSHTimeTableConfig(
						estruturaHorarioInstituicao.listConfiguracoes, estruturaHorarioInstituicao.listHorasInicio,
						estruturaHorarioInstituicao.listDiasSemana, estruturaHorarioInstituicao.listConfInstituicao);

				// Only the weekly view anchors the table on a start date; the reference view has
				// no dates.
				if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
					timeTableConfig.setDateInit(this.getDtInicial());
				}

				TimeTableBuilder<ConfiguracaoHorarioData> timeTable = new TimeTableBuilder<ConfiguracaoHorarioData>(dom,
						timeTableConfig, "HorarioAluno");
				this.AdicionarLinkPaginaDisciplina(timeTable);
				ArrayList<? extends AbstractDetalheAulaData> detalhesAula;
				// Se o tipo de horario for Semanal executa a query para as
				// datas inicial e final.
				// Caso seja Referencia executa a query para o periodo.
				if (getTipoHorario().equals(TIPO_HORARIO_SEMANAL)) {
					// Week navigation links are added only in the weekly view, before the lessons
					// are fetched.
					this.TratamentoLinksMudancaSemana(timeTable);

					detalhesAula = CSHfact.getAulasByAluno(this.getCodInstituicao(), this.getAnoLectivo(),
							this.getCodCurso(), this.getCodAluno(), this.getDtInicial(), this.getDtFinal());
				} else {
					detalhesAula = CSHfact.getAulasByAluno(this.getCodInstituicao(), this.getAnoLectivo(),
							this.getCodCurso(), this.getCodAluno(), this.getPeriodoHorario());
				}
				HashMap<String, TimeTableCellInterface> listCelulas = new HashMap<String, TimeTableCellInterface>();

				TimeTableCellInterface cell;
				// All cells share listCelulas, so each call to desenhaCelula sees the cells drawn
				// earlier in this loop.
				for (AbstractDetalheAulaData aula : detalhesAula) {
					cell = HorarioCacheManager.desenhaCelula(aula, listCelulas, timeTable,
							getContext().getDIFRequest().getBooleanAttribute("expanded"));
					// The link attributes use the plan and branch from the student's history for
					// the year, so that lookup must return a record.
					this.AdicionarAtributosPaginaDisciplina(cell, this.getCodAluno(), this.getCodCurso(),
							historico.getCdPlano(), aula.getCdDiscip(), historico.getCdRamo());
					cell.addNewDetail("7", aula.getDsDiscip(), LINK_DISCIPLINA);
					cell.addNewDetail("8", aula.getCdTurma());
					// The room detail "9" is skipped when the description is empty.
					if (!aula.getDescSala().equals(""))
						cell.addNewDetail("9", aula.getDescSala());
					cell.addNewDetail("10", aula.getDescPeriodo());
					// The occupation type is preferred; the lesson type is used only when the
					// occupation type is null.
					if (aula.getDescTipoOcupacao() == null) {
						cell.addNewDetail("TIPO_OCU", aula.getDescTipoAula());
					} else {
						cell.addNewDetail("TIPO_OCU", aula.getDescTipoOcupacao());
					}

				}
				// Records the lesson count with flag "S"; the branch below records "N" when the
				// user has no schedules.
				this.construirXMLCommun(detalhesAula.size(), "S");
				rootElement.appendChild(timeTable.generateXML());

			} else {
				this.ConstruirXMLHorario("N"); // nï¿½o
												// tem
												// horarios
												// em
												// nenhuma
												// instituicao/ano
												// lectivo
			}

			// Runs on both branches, so the header and expanded flag are always put unless an
			// earlier step threw.
			this.buildHeaderInformation();

		} catch (Exception e) {
			e.printStackTrace();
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

	public void setMedia(Short media) {
		this.media = media;
	}

	/**
	 * Sets the periodoHorario.
	 * 
	 * @param periodoHorario
	 *            The periodoHorario to set
	 */
	public void setPeriodoHorario(String periodoHorario) {
		this.periodoHorario = periodoHorario;
	}

	@Override
	public void validator() throws TaskException {
		if ((this.getCodCurso() == null) // nï¿½o colocou um cï¿½digo de curso
				|| (this.getCodAluno() == null)) // nï¿½o colocou um cï¿½digo de
													// aluno
			throw new InvalidSigesUserException("No foi possivel calular o cdigo do Aluno", null,
					this.getContext().getDIFRequest());
	}

}
