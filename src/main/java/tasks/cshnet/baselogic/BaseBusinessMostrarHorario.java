package tasks.cshnet.baselogic;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PeriodoData;
import model.csh.dao.ConfiguracaoHorarioData;
import model.siges.dao.InstituicaoData;

import pt.bratevex.siges.model.rules.csh.config.CSHHorariosConfiguration;
import pt.bratevex.utils.common.StringUtils;

import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.SigesNetSessionKeys;
import tasks.csenet.baselogic.BaseInformacoesLogic;
import tasks.taglibs.transferobjects.timetable.TimeTableBuilder;
import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;

import util.dateutils.DateConverter;

/**
 * Base para as paginas de horarios, onde o utilizador consegue navegar ao longo de varias
 * semanas nos horarios
 */
public abstract class BaseBusinessMostrarHorario extends BaseInformacoesLogic {

	/**
	 * Key under which the discipline link is registered; the cells' attributes fill the
	 * placeholders of the URL below.
	 */
	public static String LINK_DISCIPLINA = "paginaDiscip";
	
	public final static String OBSERVACOES = "OBSERVACOES";
	public final static String TIPO_HORARIO_REFERENCIA = "R";
	public final static String TIPO_HORARIO_SEMANAL = "S";

	/**
	 * Adiciona os atributos do aluno para a pagina de disciplina
	 * 
	 * @param cell - cell
	 * @param cdAluno - codigo do aluno
	 * @param cdCurso - codigo do curso
	 * @param cdPlano - codigo do plano
	 * @param cdDiscip - codigo da disciplina
	 * @param cdRamo - ramo
	 */
	public static void AdicionarAtributosPaginaDisciplina(TimeTableCellInterface cell,
			Long cdAluno, Integer cdCurso, String cdPlano, String cdDiscip, String cdRamo) {
		
		// cdAluno and cdCurso must be non-null because toString is called on them. The other
		// values are stored as passed.
		cell.addAttribute("cdAluno",cdAluno.toString());
		cell.addAttribute("cdCurso",cdCurso.toString());
		cell.addAttribute("cdPlano",cdPlano); 
		cell.addAttribute("cdDiscip",cdDiscip);
		cell.addAttribute("cdRamo",cdRamo);
		
	}
	
	/**
	 * Adiciona os atributos do aluno para a pagina de disciplina
	 * 
	 * @param cell - cell
	 * @param cdAluno - codigo do aluno
	 * @param cdCurso - codigo do curso
	 * @param cdPlano - codigo do plano
	 * @param cdDiscip - codigo da disciplina
	 * @param cdRamo - ramo
	 * @param cdTurma - cdTurma
	 * @param cdSala - cdSala
	 * @param cdDocente - cdDocente
	 */
	public static void AdicionarAtributosPaginaDisciplina(TimeTableCellInterface cell,
			Long cdAluno, Integer cdCurso, String cdPlano, String cdDiscip, String cdRamo,
			String cdTurma, String cdSala, String cdDocente) {
		
		// The five base attributes are set first, then turma, sala and docente are added.
		BaseBusinessMostrarHorario.AdicionarAtributosPaginaDisciplina(cell, cdAluno,cdCurso,cdPlano,cdDiscip,cdRamo);
		cell.addAttribute("cdTurma",cdTurma);
		cell.addAttribute("cdSala",cdSala); 
		cell.addAttribute("cdDocente",cdDocente);
	}
	
	public AnoLectivoData anoLectivoObj = null;
	
	private Long codAluno;
	private Integer codCurso;
	private String codCursoturmaUnica;
	private Long codDiscip;
	private String codDocente;
	private Integer codInstituicao;
	private String dtFinal;
	private String dtInicial;
	private String maiorDataOcupacao;
	private String menorDataOcupacao;
	private String tipoHorario;
	private String turmaUnica;
	private String anoLectivo;
	
	/**
	 * Construir os links para a pagina de disciplinas
	 * 
	 * @param timeTable
	 */
	public void AdicionarLinkPaginaDisciplina(TimeTableBuilder<ConfiguracaoHorarioData> timeTable){
		
		// The ${...} placeholders must match the attribute names set in
		// AdicionarAtributosPaginaDisciplina. Only these five go into the URL; cdTurma, cdSala
		// and cdDocente are not used here.
		timeTable.addLink(LINK_DISCIPLINA, "DIFTasks?_AP_=3&_MD_=1&_SR_=117&_ST_=1"+
				"&cd_aluno=${cdAluno}&cod_curso=${cdCurso}&cd_plano=${cdPlano}&cd_discip=${cdDiscip}&cd_ramo=${cdRamo}");
	}
	
	/**
	 * Retorna a lista dos anos lectivos
	 *
	 * @return ArrayList<AnoLectivoData>
	 */
	public abstract ArrayList<AnoLectivoData> AnosLectivos();
	
	/**
	 * Ano lectivo a ser passado para XML
	 */
	public void ConstruirXMLAnoLectivo(){
		
		this.getContext().putResponse("anoLectivo", getAnoLectivo());
	}

	/**
	 * Construcao comum dos elementos do XML
	 * 
	 * @param totalAulas - total de aulas
	 * @param temHorario - se tem horario
	 */
	public void construirXMLCommun(int totalAulas, String temHorario){
		
		// ConstruirXMLDescAnoLectivo also sets anoLectivoObj as a side effect.
		ConstruirXMLInstituicao();
		ConstruirXMLAnoLectivo();
		ConstruirXMLDescAnoLectivo();
		ConstruirXMLTipoHorario();
		ConstruirXMLTotalAulas(totalAulas);
		ConstruirXMLHorario(temHorario);		
	}
	
	/**
	 * Descricao do ano lectivo
	 */
	public void ConstruirXMLDescAnoLectivo(){
		
		CSEFactory CSEfact = CSEFactoryHome.getFactory();
		try{
		//passagem do descritor do ano lectivo
			if(getAnoLectivo()!=null)
				anoLectivoObj = CSEfact.getAnoLectivo(getAnoLectivo());
			// If no lookup runs, anoLectivoObj keeps any earlier value. When it is null, an empty
			// description is sent. On SQLException no description is put at all.
			this.getContext().putResponse("descAnoLectivo", anoLectivoObj!=null ? anoLectivoObj.getCdLectivoForm() : "");  
		}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Indica se existe horario
	 */
	public void ConstruirXMLHorario(String temHorario) {
		
		this.getContext().putResponse("temHorario", temHorario);
	}
	
	/**
	 * Indica qual a instituicao escolhida 
	 */
	public void ConstruirXMLInstituicao(){
		
		this.getContext().putResponse("instituicao", getCodInstituicao());
	}
	
	/**
	 * Indica qual o tipo de horario escolhido. R- Horario de referencia ou S -semanal
	 */
	public void ConstruirXMLTipoHorario(){
		
		this.getContext().putResponse("tipoHorario", getTipoHorario());
	}
	
	/**
	 * Retorna o total de aulas, para poder retornar no xml
	 * 
	 * @param totalAulas
	 */
	public void ConstruirXMLTotalAulas(int totalAulas){
		
		this.getContext().putResponse("totalAulas", String.valueOf(totalAulas));
	}

	/**
	 * Obtem o ano lectivo
	 * 
	 * @return String
	 */
	public String getAnoLectivo() {
		return anoLectivo;
	}

	/**
	 * Retorna o codigo do aluno
	 * 
	 * @return Long
	 */
	public Long getCodAluno() {
		return codAluno;
	}

	/**
	 * Retorna o codigo do curso
	 * 
	 * @return Integer
	 */
	public Integer getCodCurso() {
		return codCurso;
	}

	/**
	 * Retorna o codigo do curso dentro de uma turma unica
	 * 
	 * @return String
	 */
	public String getCodCursoturmaUnica() {
		return codCursoturmaUnica;
	}

	/**
	 * Retorna o codigo da disciplina
	 * 
	 * @return Long
	 */
	public Long getCodDiscip() {
		return codDiscip;
	}

	/**
	 * Retorna o codigo docente
	 * 
	 * @return String
	 */
	public String getCodDocente() {
		return codDocente;
	}

	/**
	 * Retorna o codigo da instituicao
	 * 
	 * @return Integer
	 */
	public Integer getCodInstituicao() {
		return codInstituicao;
	}

	/** 
	 * Retorna o defeito do ano lectivo
	 * 
	 * @return String
	 */
	private String getDefaultAnoLectivo() {
		
		String result = null;

		// Returns null when there is no institution, no year list or no current period. Otherwise
		// it returns the current period's year if the list holds it, or else the first year in the
		// list, which comes newest first.
		if (this.getCodInstituicao()==null || this.getCodInstituicao().equals("")) return null;
		
		try {
			ArrayList <AnoLectivoData> anosLectivos = AnosLectivos();  

			String inicioAnoLectCorrente = "" + (DateConverter.getYear(new Date()) - 1);    
			if (anosLectivos != null && anosLectivos.size() > 0) {
				CSEFactory cseFactory = CSEFactoryHome.getFactory();
				ArrayList<PeriodoData> periodosLectivos = cseFactory.findCurrentPeriodoLectivo();
				if (periodosLectivos.size() > 0) {
					inicioAnoLectCorrente = periodosLectivos.get(0).getCdLectivo();

					// Usa o ano lectivo corrente se existir na lista, senao o mais recente (o primeiro da lista)
					for (int i = 0; i < anosLectivos.size(); i++) {
						if (inicioAnoLectCorrente.equals(anosLectivos.get(i).getCdLectivo())) {							
							result = inicioAnoLectCorrente;
							break;
						}
					}
					if (result == null){
						result = anosLectivos.get(0).getCdLectivo();
					}
					return result;
				}
			}
		} catch (Exception e){
			result = null;
			e.printStackTrace();
		}			
		return result;
	}

	/**
	 * Retorna a instituicao defeito
	 * 
	 * @return Integer
	 */
	private Integer getDefaultCodInstituicao() {

		// Usa a instituicao da configuracao, se estiver definida
		Integer codeInstituicao = StringUtils.isNotBlank(CSHHorariosConfiguration.getInstance().getInstituicao()) ?
				Integer.valueOf(CSHHorariosConfiguration.getInstance().getInstituicao()) : null;
		// A configured institution takes precedence over the list. A non-numeric configured value
		// throws NumberFormatException above, outside the try below.
		if (codeInstituicao != null)
			return codeInstituicao;

		Integer result = null;

		try {
			ArrayList <InstituicaoData> instituicoes = Instituicoes();
			if (instituicoes != null && instituicoes.size() > 0){
				// With no configuration, the first institution returned by Instituicoes() is used.
				InstituicaoData instituicao = instituicoes.get(0);
				result = Integer.valueOf(instituicao.getCdInstituic());
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Retorna a data final a utilizar. Se a inicial nao estiver definida, inicia em branco
	 * 
	 * @param dataInicial
	 * @return String
	 */
	private String getDefaultDataFinal(String dataInicial) {

		String result = null;
		Calendar dateActual = Calendar.getInstance();

		// The end is the start plus six days, so a Monday start ends on Sunday. Calendar rolls
		// across months: day 29 of a 30-day month gives day 5 of the next one. A parse failure
		// leaves the result null.
		if(!dataInicial.equals("")) {
			try {
				dateActual.setTime(DateConverter.stringToDate(dataInicial, "dd-MM-yyyy"));
				dateActual.add(Calendar.DAY_OF_MONTH, 6);

				result = DateConverter.dateToString(dateActual.getTime(), "dd-MM-yyyy");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		else
			result = "";

		return result;
	}
	
	/**
	 * Retorna a data de inicio
	 * 
	 * @return String
	 */
	private String getDefaultDataInicial() {

		String result = null;

		Calendar dataActual = Calendar.getInstance();
		Calendar maiorData = Calendar.getInstance();
		Calendar menorData = Calendar.getInstance();
		// Today is clamped into the occupation range and moved to the Monday of its week. Empty
		// limits, or a parse failure, give "" or null.
		if(!this.getMaiorDataOcupacao().equals("") && !this.getMenorDataOcupacao().equals("")) {
			try {
				dataActual.setTime(dataActual.getTime());
				maiorData.setTime(DateConverter.stringToDate(this.getMaiorDataOcupacao(), "dd-MM-yyyy"));
				menorData.setTime(DateConverter.stringToDate(this.getMenorDataOcupacao(), "dd-MM-yyyy"));
				
				if (dataActual.before(menorData))
					dataActual.setTime(menorData.getTime());
				else if (dataActual.after(maiorData))
					dataActual.setTime(maiorData.getTime());
				
				result = DateConverter.dateToString(DateConverter.getMonday(dataActual.getTime()), "dd-MM-yyyy");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		else
			result = "";

		return result;
	}

	/**
	 * Retorna o tipo defeito de horario
	 * 
	 * @return String
	 */
	public String getDefaultTipoHorario() {
		
		return BaseBusinessMostrarHorario.TIPO_HORARIO_SEMANAL;
	}

	/**
	 * Retorna a data final
	 * 
	 * @return String
	 */
	public String getDtFinal() {
		return dtFinal;
	}

	/**
	 * Retorna a data inicial
	 * 
	 * @return String
	 */
	public String getDtInicial() {
		return dtInicial;
	}

	/**
	 * Retorna a maior data da ocupacao
	 * 
	 * @return String
	 */
	public String getMaiorDataOcupacao() {
		return maiorDataOcupacao;
	}

	/**
	 * Retorna a menor data da ocupacao
	 * 
	 * @return String
	 */
	public String getMenorDataOcupacao() {
		return menorDataOcupacao;
	}

	/**
	 * Retorna o Tipo de horario 
	 * 
	 * @return String
	 */
	public String getTipoHorario() {
		return tipoHorario;
	}
	
	/**
	 * Retorna a descricao do curso turma unica
	 * 
	 * @return String
	 */
	public String getTurmaUnica() {
		return turmaUnica;
	}
	
	/**
	 * Inicia o ano lectivo
	 * 
	 * @param anoLectivoFromSession
	 */
	public void inicializarAnoLectivo(String anoLectivoFromSession) {

		DIFRequest request = this.getContext().getDIFRequest();

		// Inicializar CdLectivo
		this.setAnoLectivo((String) request.getAttribute("cdLectivo"));
		// The year is taken from the request, then the session, then the default. setAnoLectivo
		// maps null to "", so the check for "" covers a missing value.
		if (this.getAnoLectivo() == null || this.getAnoLectivo().equals("")){
			this.setAnoLectivo(anoLectivoFromSession);
			if (this.getAnoLectivo() == null || this.getAnoLectivo().equals(""))
				this.setAnoLectivo(getDefaultAnoLectivo());
		}
	}
	
	/**
	 * Inicia datas horario
	 * 
	 * @param dataInicialFromSession
	 */
	public void inicializarDatasHorario(String dataInicialFromSession){
		
		DIFRequest request = this.getContext().getDIFRequest();
		
		// Tipo de horario
		if (this.getTipoHorario().equals(BaseBusinessMostrarHorario.TIPO_HORARIO_SEMANAL)) {
			
			try {    
				/**** Datas *****/
				this.InicializarLimitesDataOcupacao();

    			// DtInicial
    			this.setDtInicial((String) request.getAttribute("dtInicial"));
    			// A requested date outside the occupation range becomes null. The session date is
    			// then tried, and then today clamped to the range.
    			this.setDtInicial(this.VerificacaoDataParametro(this.getDtInicial()));

    			if (this.getDtInicial() == null){    
    				if(dataInicialFromSession!=null)
    					this.setDtInicial(this.VerificacaoDataParametro(dataInicialFromSession));
    				if (this.getDtInicial() == null) 
    					this.setDtInicial(this.getDefaultDataInicial());    				
    			}
    			// DtFinal
    			this.setDtFinal(this.getDefaultDataFinal(this.getDtInicial()));    			
			} catch(Exception e) {
				e.printStackTrace();
			}
		}		
	}
	
	/**
	 * Inicia a variavel codInstituicao
	 */
	public void inicializarInstituicao() {
		
		DIFRequest request = this.getContext().getDIFRequest();
		DIFSession objSession = this.getContext().getDIFSession();

		// Inicializar CdInstituicao
		this.setCodInstituicao(request.getIntegerAttribute("cdInstituic"));
		// The institution is taken from the request, then the session, then the default.
		if (this.getCodInstituicao() == null || this.getCodInstituicao().equals("")){    
			this.setCodInstituicao((Integer)objSession.getValue(SigesNetSessionKeys.CD_INSTITUICAO));	
			if (this.getCodInstituicao() == null || this.getCodInstituicao().equals("")){
				this.setCodInstituicao(this.getDefaultCodInstituicao());				
			}    		
		}		
	}
	
	/**
	 * Inicia as variaveis de data
	 */
	private void InicializarLimitesDataOcupacao(){
		
		// Empty strings mark that there are no limits. The date methods test for "" before
		// parsing.
		if(this.getCodInstituicao() == null || this.getCodInstituicao().equals("") || this.getAnoLectivo() == null || this.getAnoLectivo().equals("")){
			this.setMaiorDataOcupacao("");
			this.setMenorDataOcupacao("");
		}
		else 
			try {
				EstruturaHorarioInstituicao estruturaHorarioInstituicao = HorarioCacheManager.getEstruturaHorario(this.getCodInstituicao(), this.getAnoLectivo());
				this.setMaiorDataOcupacao(estruturaHorarioInstituicao.datasOcupacao.getDtOcupacaoMax());
				this.setMenorDataOcupacao(estruturaHorarioInstituicao.datasOcupacao.getDtOcupacaoMin());
			} catch (SQLException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Inicializa o tipo de horario. R- Horario de referencia ou S -semanal
	 */
	public abstract void inicializarTipoHorario();

	/**
	 * Tratamento dos atributos
	 * 
	 * @param anoLectivoFromSession
	 * @param dataInicialFromSession
	 */
	public void initCommunAttributes(String anoLectivoFromSession, String dataInicialFromSession){
		
		// The order matters. Without an institution, the default year lookup returns null, and
		// both values are needed to load the date limits used by inicializarDatasHorario.
		this.inicializarInstituicao();
		this.inicializarAnoLectivo(anoLectivoFromSession);
		this.inicializarDatasHorario(dataInicialFromSession);
	}
	
	/**
	 * Obtem a lista de instituicoes
	 * 
	 * @return ArrayList
	 */
	public abstract ArrayList <InstituicaoData> Instituicoes();

	/**
	 * Coloca o ano lectivo
	 * 
	 * @param value
	 */
	public void setAnoLectivo(String value) {
		// The year is never null after this call; an absent year is stored as "".
		if(value == null)
			this.anoLectivo = "";
		else 
			this.anoLectivo = value;		
	}

	/**
	 * Coloca o codigo do aluno
	 * 
	 * @param value
	 */
	public void setCodAluno(Long value) {
		this.codAluno = value;
	}

	/**
	 * Coloca o codigo do curso
	 * 
	 * @param value
	 */
	public void setCodCurso(Integer value) {
		this.codCurso = value;
	}

	/**
	 * Coloca o codigo do curso no caso de ser uma turma unica
	 * 
	 * @param value
	 */
	public void setCodCursoturmaUnica(String value) {
		this.codCursoturmaUnica = value;
	}

	/**
	 * Coloca o codigo da disciplina
	 * 
	 * @param value
	 */
	public void setCodDiscip(Long value) {
		this.codDiscip = value;
	}

	/**
	 * Coloca o codigo do docente
	 * 
	 * @param value
	 */
	public void setCodDocente(String value) {
		this.codDocente = value;
	}

	/**
	 * Coloca o codigo da instituicao
	 * 
	 * @param value
	 */
	public void setCodInstituicao(Integer value) {
		if(value == null)
			this.codInstituicao = null;
		else
			this.codInstituicao = value;		
	}
	/**
	 * Coloca a data Final
	 * 
	 * @param value
	 */
	public void setDtFinal(String value) {
		this.dtFinal = value;	
	}
	/**
	 * Coloca a data inicial
	 * 
	 * @param value
	 */
	public void setDtInicial(String value) {
		this.dtInicial = value;		
	}
	
	/**
	 * Coloca a maior data da ocupacao
	 * 
	 * @param value
	 */
	public void setMaiorDataOcupacao(String value) {
		this.maiorDataOcupacao = value;
	}
	
	/**
	 * Coloca a menor data da ocupacao
	 * 
	 * @param value
	 */
	public void setMenorDataOcupacao(String value) {
		this.menorDataOcupacao = value;
	}
	
	/**
	 * Coloca o tipo de horario
	 * 
	 * @param value - R- Horario de referencia ou S -semanal
	 */
	public void setTipoHorario(String value) {
		// Only R or S is accepted, in either case, and it is stored in upper case. Any other
		// value, or null, leaves the previous value unchanged.
		if (value!=null && (value.equalsIgnoreCase(BaseBusinessMostrarHorario.TIPO_HORARIO_REFERENCIA) ||
				value.equalsIgnoreCase(BaseBusinessMostrarHorario.TIPO_HORARIO_SEMANAL)))
		this.tipoHorario = value.toUpperCase();	
	}
	
	/**
	 * Coloca a descricao do curso turma unica
	 * 
	 * @param value
	 */
	public void setTurmaUnica(String value) {
		this.turmaUnica = value;
	}
	
	/**
	 * Sumarizar a descricao do dia da semana
	 * 
	 * @throws SQLException
	 */
	public void summarizeDiasSemana() throws SQLException{
		
		EstruturaHorarioInstituicao estruturaHorarioInstituicao = HorarioCacheManager.getEstruturaHorario(this.getCodInstituicao(), this.getAnoLectivo());
		// Descriptions are cut to three characters in place on the cached structure, so later
		// users of the same cache entry see the short form until it expires. Calling this again is
		// harmless, but a description shorter than three characters throws.
		for (int i=0; i<estruturaHorarioInstituicao.listDiasSemana.size(); i++){
			ConfiguracaoHorarioData config = estruturaHorarioInstituicao.listDiasSemana.get(i);
			config.setDescDiaSemana(config.getDescDiaSemana().substring(0, 3));
		}		
	}
	
	/**
	 * Tratamento dos links da mudanca de semana
	 * 
	 * @param timeTable
	 */
	public void TratamentoLinksMudancaSemana(TimeTableBuilder<ConfiguracaoHorarioData> timeTable){
		
		boolean showBack=false,showNext=false;
	
		Calendar dataInicial = Calendar.getInstance();
		Calendar dataFinal = Calendar.getInstance();
		Calendar maiorData = Calendar.getInstance();
		Calendar menorData = Calendar.getInstance();
		try {
			dataInicial.setTime(DateConverter.stringToDate(this.getDtInicial(), "dd-MM-yyyy"));
			// The back link shows when the day before the start is on or after the lower bound, so
			// a start one day after the lower bound still shows it. The next link works the same
			// way with the day after the end and the upper bound.
			dataInicial.add(Calendar.DAY_OF_MONTH, -1);
			
			dataFinal.setTime(DateConverter.stringToDate(this.getDtFinal(), "dd-MM-yyyy"));
			dataFinal.add(Calendar.DAY_OF_MONTH, 1);
			
			maiorData.setTime(DateConverter.stringToDate(this.getMaiorDataOcupacao(), "dd-MM-yyyy"));
			menorData.setTime(DateConverter.stringToDate(this.getMenorDataOcupacao(), "dd-MM-yyyy"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		showBack = !dataInicial.before(menorData);
		
		showNext = !dataFinal.after(maiorData);
		
		timeTable.setShowPrev(showBack);
		timeTable.setShowNext(showNext);
	}

	/**
	 * Verifica se o utilizador tem horarios
	 * @return boolean
	 */
	public boolean UtilizadorTemHorarios(){
		
		DIFTrace trace = this.getContext().getDIFTrace();
		
		if(this.getCodInstituicao() == null || this.getCodInstituicao().equals("")) {
			trace.doTrace("Tem de indicar o codigo da instituio.", 0);
			return false;
		}

		if(this.getAnoLectivo() == null || this.getAnoLectivo().equals("")) {
			trace.doTrace("Tem de indicar o ano lectivo.", 0);
			return false;
		}
			
		// R is valid on its own. S is valid only when both the start and end dates were resolved.
		if(this.getTipoHorario() == null || !(this.getTipoHorario().equals(BaseBusinessMostrarHorario.TIPO_HORARIO_REFERENCIA) || 
				(this.getTipoHorario().equals(BaseBusinessMostrarHorario.TIPO_HORARIO_SEMANAL) && this.getDtInicial()!=null 
				&& this.getDtFinal()!=null))){
			
			trace.doTrace("Tipo de horario invlido.", 0);
			return false;
		}
		return true;
	}
	
	/**
	 * Verificacao da data parametro
	 * 
	 * @param data - data de parametro
	 * @return String
	 */
	private String VerificacaoDataParametro(String data){

		String result = null;

		Calendar dataParametro = Calendar.getInstance();
		Calendar dataMaior = Calendar.getInstance();
		Calendar dataMenor = Calendar.getInstance();
		
		if(data == null || data.equals("")) 
			return result;
		try {
			dataParametro.setTime(DateConverter.stringToDate(data, "dd-MM-yyyy"));
			dataMaior.setTime(DateConverter.stringToDate(this.getMaiorDataOcupacao(), "dd-MM-yyyy"));
			dataMenor.setTime(DateConverter.stringToDate(this.getMenorDataOcupacao(), "dd-MM-yyyy"));
			// A date is accepted when it is on or after the lower bound and on or before the upper
			// bound, the last occupation day included.
			if((dataParametro.after(dataMenor) || dataParametro.equals(dataMenor)) && !dataParametro.after(dataMaior))
				result = data;			
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
}
