/*
 * Resolves a teacher's code, institution, school year and schedule type, then lists the teacher's
 * single classes in a paged table. init builds the paging clause and fills the fields, taking each
 * value from the request, then the session, then a default lookup. validator rejects a missing
 * teacher code. run reads those fields to put the year description and the teacher's name into the
 * response. It then fills the class table only when both institution and year were resolved. The
 * default lookups read fields set earlier in the same pass, so the order inside
 * InicializarParametros matters.
 */
package tasks.cshnet;

import controller.exceptions.TaskException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PeriodoData;
import model.cse.dao.TurmaUnicaData;
import model.csp.dao.CSPFactory;
import model.csp.dao.CSPFactoryHome;
import model.csp.dao.FuncionarioData;
import model.siges.dao.InstituicaoData;
import model.siges.dao.SIGESFactory;
import model.siges.dao.SIGESFactoryHome;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.SigesNetSessionKeys;
import tasks.taglibs.transferobjects.datatable.Datatable;
import tasks.taskexceptions.InvalidSigesUserException;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class ListaTurmasDocente extends DIFBusinessLogic
{
    /**
     * Kept as strings; institution and teacher codes are parsed with Integer.valueOf before each
     * query, so a non-numeric value raises NumberFormatException.
     */
    private String codInstituicao = null;
    private String anoLectivo = null;

    private String codDocente = null;
    private String codCurso = null;
    private String codAluno = null;
    private String tipoHorario = null;
    /**
     * Built by prepareOrderBy with the requested page and rows per page, passed to the class
     * query, and later asked for the total page count.
     */
    private OrderByClause turmaUnicaOrderBy;

    /**
     * Returns false instead of throwing when building the paging clause or resolving parameters
     * fails, after printing the stack trace and tracing the cause's message, or the exception's
     * own message when there is no cause.
     */
    public boolean init()
    {
        DIFTrace objTrace = getContext().getDIFTrace();
        boolean result = true;
        try
        {
            // Builds the paging clause first, so a failure in parameter resolution still leaves
            // turmaUnicaOrderBy set.
            prepareOrderBy();
            InicializarParametros();
            result = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 1);
            result = false;
        }
        return result;
    }

    /**
     * Both checks reject a teacher code that is null or empty; a non-numeric code passes here and
     * fails later in run's Integer.parseInt.
     */
    @Override
    public void validator() throws TaskException
    {
        if ((this.getCodDocente() == null) || (this.getCodDocente().equals("")))
            throw new TaskException("Tipo de horario invï¿½lido.");
        
        if ((this.getCodDocente() == null) || (this.getCodDocente().equals(""))) // obteve o
                                                                                   // cï¿½digo do
                                                                                   // docente
            throw new InvalidSigesUserException(
                    "Nï¿½o foi possivel calular o cï¿½digo do docente", null, this
                            .getContext().getDIFRequest());
    }

    /**
     * Failures in any lookup or in building the table are caught, traced and turned into a false
     * result, so the response may be partly filled.
     */
    public boolean run()
    {
        boolean result = true;
        CSEFactory CSEfact = CSEFactoryHome.getFactory();
        AnoLectivoData anoLectivoData = null;
        CSPFactory CSPfact = CSPFactoryHome.getFactory();
        FuncionarioData docente = null;
        DIFTrace objTrace = getContext().getDIFTrace();

        try
        {
            // When the year is not found, an empty description is still put, so the view always
            // gets the key.
            anoLectivoData = CSEfact.getAnoLectivo(this.getAnoLectivo());
            if (anoLectivoData != null)
                this.getContext().putResponse("descAnoLectivo",anoLectivoData.getCdLectivoForm());
            else
                this.getContext().putResponse("descAnoLectivo","");

            // A non-numeric code throws NumberFormatException here, which the catch below turns
            // into a false result.
            docente = CSPfact.getDadosPessoais(Integer.parseInt(this.getCodDocente()));
            if ((docente != null))
            {
              // An empty abbreviation falls back to the full name; with no teacher record the name
              // is empty.
              if (!docente.getAbreviaturaNome().equals(""))
                  this.getContext().putResponse("nomeDocente",docente.getAbreviaturaNome());
              else
                this.getContext().putResponse("nomeDocente",docente.getNome().toString());
            }
            else
                this.getContext().putResponse("nomeDocente","");


            // Without an institution or a year, no turmasUnicas entry is put at all, so the view
            // must cope with its absence.
            if ((this.getCodInstituicao() != null)
                    && (!"".equals(this.getCodInstituicao()))
                    && (this.getAnoLectivo() != null)
                    && (!"".equals(this.getAnoLectivo())))
                createTableTurmas();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 1);
            result = false;
        }
        return result;
    }

    /**
     * Obtem os atributos de paginacao colocados em sessao pelo DIF. Obtem os
     * atributos referentes a ordenacao do block "OrderBy" colocados em sessao
     * pelo DIF. Criaca do OrderBy para a tabela das turmas
     */
    private void prepareOrderBy()
    {
        // Reads the paging values that the framework placed on the request for the turmasUnicas
        // table.
        DIFRequest request = getContext().getDIFRequest();
        String pageCounter = (String) request.getAttribute("turmasUnicas_pageCounter");
        // An absent or empty page counter means the first page, so "" and null both become "1".
        pageCounter = (pageCounter == null || pageCounter.equals("")) ? "1" : pageCounter;
        // Passed through unchecked, so a null row count reaches setRowsPerPage as is.
        String numRowsPages = (String) request.getAttribute("MAX_NUM_ROWS");

        this.turmaUnicaOrderBy = CSEFactoryHome.getFactory().getNewOrderByClause(0);
        this.turmaUnicaOrderBy.setNumPages(pageCounter);
        this.turmaUnicaOrderBy.setRowsPerPage(numRowsPages);
    }

    /**
     * Each value is looked up in a fixed order: request first, then session, then a computed
     * default. Teacher and institution come first because the default institution needs the
     * teacher code, and the default year needs both.
     */
    private void InicializarParametros()
    {
        DIFRequest request = getContext().getDIFRequest();
        DIFSession objSession = getContext().getDIFSession();

        // numero mecanografico do utilizador
        if (request.getAttribute("cd_funcionario") != null)
        {
            // When cd_funcionario is absent the teacher code stays null; validator then rejects
            // the request.
            setCodDocente(request.getAttribute("cd_funcionario").toString());
        }

        // An empty string, not null, marks a missing request value, so the check below tests
        // equals("").
        this.setCodInstituicao(request.getStringAttribute("cdInstituic", ""));
        if (getCodInstituicao().equals(""))
        // se a instituicao seleccionada no componente foi null
        {
            // obter o cd_instituicao em sessao
            if (objSession.getValue(SigesNetSessionKeys.CD_INSTITUICAO) != null)
                this.setCodInstituicao(((Integer) objSession
                        .getValue(SigesNetSessionKeys.CD_INSTITUICAO)).toString());
            // usar a primeira instituicao com horarios do docente
            else
                this.setCodInstituicao(getDefaultCodInstituicao());
        }

        // Same fallback chain as the institution; the session value is cast to String here.
        this.setAnoLectivo(request.getStringAttribute("cdLectivo", ""));
        if (getAnoLectivo().equals(""))
        {
            if (objSession.getValue(SigesNetSessionKeys.CD_LECTIVO) != null)
                this.setAnoLectivo((String) objSession.getValue(SigesNetSessionKeys.CD_LECTIVO));
            else {
                // May be null when no institution was resolved or no current period exists.
                setAnoLectivo(getDefaultAnoLectivo());
            }
        }
        
        // Only null triggers the fallback here, so an empty tipoHorario from the request is kept
        // as an empty string.
        setTipoHorario(request.getStringAttribute("tipoHorario"));
        if(getTipoHorario() ==  null)
        {
        	if (objSession.getValue(SigesNetSessionKeys.TIPO_HORARIO) != null)
            {
        		this.setTipoHorario((String) objSession.getValue(SigesNetSessionKeys.TIPO_HORARIO));	
            }
        	else
        	{
        		// Used when neither the request nor the session holds a schedule type; the default
        		// is "S".
        		this.setTipoHorario(getDefaultTipoHorario());
        	}
        }

    }

    /**
     * Returns the code of the first institution in the list of institutions where the teacher has
     * schedules. It returns null with no teacher code, with an empty or null list, or when any
     * exception is caught and printed.
     */
    private String getDefaultCodInstituicao()
    {
        String result = null;
        try
        {
            SIGESFactory sigesFact = SIGESFactoryHome.getFactory();
            List<InstituicaoData> instituicoes;
            if ((getCodDocente() != null))
            { // este
                // bloco
                // so
                // e
                // executado
                // se
                // for
                // um
                // horario
                // de
                // um
                // docente
                instituicoes = sigesFact.getAllInstituicaoByHorarioDocente(Integer
                        .valueOf(getCodDocente()), this.getTipoHorario());
            }
            else
                instituicoes = new ArrayList<InstituicaoData>();

            if (instituicoes != null && instituicoes.size() > 0)
            {
                InstituicaoData instituicao = instituicoes.get(0);
                result = instituicao.getCdInstituic();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Picks a school year from those in which the teacher has schedules at the institution,
     * preferring the year of the current teaching period. For example, with teacher years [A, B,
     * C] and current period year B it returns B; with current year D it returns C, the last entry.
     * It returns null when there is no institution, no teacher year, no current period, or when an
     * exception is caught.
     */
    private String getDefaultAnoLectivo()
    {
        String result = null;
        if (!"".equals(this.getCodInstituicao()) && this.getCodInstituicao() != null)
        {
            try
            {
                CSEFactory cseFactory = CSEFactoryHome.getFactory();
                ArrayList<AnoLectivoData> anosLectivos = null;
                if (this.getCodInstituicao() != null && getCodDocente() != null)
                    anosLectivos = cseFactory.getByInstituicaoDocente(Integer
                            .valueOf(this.getCodInstituicao()), Integer.valueOf(getCodDocente()), this.getTipoHorario());
                else
                    anosLectivos = new ArrayList<AnoLectivoData>();

                // This placeholder is overwritten before it is ever used as the result; the result
                // is only set inside the block that reads a current period.
                String inicioAnoLectCorrente = "" + (DateConverter.getYear(new Date()) - 1);// e
                // do
                // ano
                // anterior
                // =
                // cdLectivo
                // anterior

                if (anosLectivos != null && anosLectivos.size() > 0)
                {
                    // Only the first current period is looked at; with none found, the result
                    // stays null even if the teacher has years.
                    ArrayList<PeriodoData> periodosLectivos = cseFactory.findCurrentPeriodoLectivo();
                    if (periodosLectivos.size() > 0)
                    {
                        inicioAnoLectCorrente = periodosLectivos.get(0)
                                .getCdLectivo();

                        // Linear scan; stops at the first teacher year equal to the current
                        // period's year.
                        for (int i = 0; i < anosLectivos.size(); i++)
                        {
                            if (inicioAnoLectCorrente.equals(anosLectivos.get(i)
                                    .getCdLectivo()))
                            {
                                result = inicioAnoLectCorrente;
                                break;
                            }
                        }

                        // Falls back to the last entry, so which year wins depends on the order
                        // the factory returns them in.
                        if (result == null)
                            result = anosLectivos.get(anosLectivos.size() - 1)
                                    .getCdLectivo();

                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Runs two queries with the same filters: a count that sets the page total, and a fetch
     * limited to the current page by turmaUnicaOrderBy. Exceptions propagate to run.
     */
    private void createTableTurmas() throws Exception
    {
        CSEFactory CSEfact = CSEFactoryHome.getFactory();
        ArrayList<TurmaUnicaData> turmasUnicas = new ArrayList<TurmaUnicaData>();
        long totalTurmasUnicas = 0;

        totalTurmasUnicas = CSEfact.countTurmasUnicasByDocenteHorario(Integer
                .valueOf(this.getCodInstituicao()), this.getAnoLectivo(), Integer
                .valueOf(this.getCodDocente()), this.getTipoHorario());

        turmasUnicas = CSEfact.getTurmasUnicasByDocenteHorario(Integer.valueOf(this
                .getCodInstituicao()), this.getAnoLectivo(), Integer.valueOf(this.getCodDocente()), this.getTipoHorario(),
                this.turmaUnicaOrderBy);

        // The page count is derived from the full count, not from the rows fetched, which only
        // cover one page.
        int totalPages = this.turmaUnicaOrderBy.getPagerQuery().getTotalPages(totalTurmasUnicas);
        Datatable turmasUnicasTable = new Datatable();
        turmasUnicasTable.setTotalPages(totalPages);

        // Two columns: the class code, and the course description taken from the course name.
        turmasUnicasTable.addHeader("turmaUnica", 1, false);
        turmasUnicasTable.addHeader("descCurso", 2, false);

        for (int row = 0; row < turmasUnicas.size(); row++)
        {
            TurmaUnicaData turmaUnica = turmasUnicas.get(row);

            // The row id is the index within the current page, so ids restart at "0" on every
            // page.
            turmasUnicasTable.startRow("" + row);
            turmasUnicasTable.addColumn("turmaUnica", true, turmaUnica.getTurmaUnica(), null);
            turmasUnicasTable.addColumn("descCurso", false, turmaUnica.getNmCurso(), null);
            // Row attributes carry the class, course and year so a selection on the row can
            // identify them.
            turmasUnicasTable.addAttributeToRow("turmaUnica", turmaUnica.getTurmaUnica());
            turmasUnicasTable.addAttributeToRow("cdCursoTurma", turmaUnica.getCodCurso());
            turmasUnicasTable.addAttributeToRow("cdCursoTurma", turmaUnica.getCodCurso());
            // Every row gets the same year, the one the task resolved, not a value from the class
            // record.
            turmasUnicasTable.addAttributeToRow("cdLectivo", this.getAnoLectivo());
        }
        this.getContext().putResponse("turmasUnicas", turmasUnicasTable);
    }

    /**
     * @return Returns the anoLectivo.
     */
    public String getAnoLectivo()
    {
        return anoLectivo;
    }

    /**
     * @return Returns the codDocente.
     */
    public String getCodDocente()
    {
        return codDocente;
    }

    /**
     * @return Returns the codInstituicao.
     */
    public String getCodInstituicao()
    {
        return codInstituicao;
    }

    /**
     * @param anoLectivo
     *            The anoLectivo to set.
     */
    public void setAnoLectivo(String anoLectivo)
    {
        this.anoLectivo = anoLectivo;
    }

    /**
     * @param codDocente
     *            The codDocente to set.
     */
    public void setCodDocente(String codDocente)
    {
        this.codDocente = codDocente;
    }

    /**
     * @param codInstituicao
     *            The codInstituicao to set.
     */
    public void setCodInstituicao(String codInstituicao)
    {
        this.codInstituicao = codInstituicao;
    }

    /**
     * @return Returns the codAluno.
     */
    public String getCodAluno()
    {
        return codAluno;
    }

    /**
     * @return Returns the codCurso.
     */
    public String getCodCurso()
    {
        return codCurso;
    }

    /**
     * @param codAluno
     *            The codAluno to set.
     */
    public void setCodAluno(String codAluno)
    {
        this.codAluno = codAluno;
    }

    /**
     * @param codCurso
     *            The codCurso to set.
     */
    public void setCodCurso(String codCurso)
    {
        this.codCurso = codCurso;
    }
    
    /**
	 * Returns the tipoHorario.
	 * 
	 * @return String
	 */
	private String getTipoHorario()
	{
		return tipoHorario;
	}

	/**
	 * Sets the tipoHorario.
	 * 
	 * @param tipoHorario
	 *            The tipoHorario to set
	 */
	private void setTipoHorario(String tipoHorario)
	{
		this.tipoHorario = tipoHorario;
	}

	/**
	 * Fixed fallback, used only when neither the request nor the session supplies a schedule type.
	 */
	public String getDefaultTipoHorario() {
		return "S";
	}

}
