/*
 * Prepares class (turma) selection for the disciplines a student is already inscribed in, building
 * on EscolhaTurmasHorarios. init loads the student's history for the last lectivo year and the
 * inscribed disciplines, then passes access, lectivo, regime, semester and course organization to
 * the superclass before initWeekSchedule. When the pre-requisites setting is on, run reads or
 * creates the matricula, stores a SessionMatricula in the session, and redirects to stage 4 if
 * pre-requisites are not validated. Otherwise run converts the inscriptions into session turmas
 * when no data was loaded yet, adds the header and calls super.run. validator rejects a missing
 * history and redirects to stage 1 when nothing is inscribed.
 */
package tasks.sianet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.HistAlunoData;
import model.cse.dao.InscricaoData;
import model.cse.dao.PlanoData;
import model.sia.dao.MatriculaData;
import model.sia.dao.SIAFactoryHome;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.siges.entities.config.sianet.SIAConfiguration;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.sia_optico.MatriculasSiaOpt;

import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.SigesNetOperationContants;
import tasks.SigesNetSessionKeys;
import tasks.sianet.data.SessionMatricula;
import tasks.sianet.data.SessionTurma;
import tasks.sianet.horario.EscolhaTurmasHorarios;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taskexceptions.sianet.SIANetException;

public class EscolhaTurmasInscri extends EscolhaTurmasHorarios
{
	/**
	 * Starts empty, so validator's size check works even when init returns before loading it.
	 */
	ArrayList<InscricaoData> disciplinaInscritas = new ArrayList<InscricaoData>();
	/**
	 * Null until setHistoricoAluno runs, and stays null when the student has no history for the
	 * last lectivo.
	 */
	HistAlunoData historicoAluno; 
	InformationHeader informationHeader = new InformationHeader();
	private String nmAluno;
	private String nmCurso;
	
	
	public void buildHeaderInformation()
	{
		// Needs the history to be loaded; the header gets the formatted lectivo under "LECTIVO".
		getInformationHeader().addInformation("LECTIVO", getHistoricoAluno().getCdLectivoFmt());
		getContext().putResponse("InformationHeader", getInformationHeader());
	}
	

	public ArrayList<InscricaoData> getDisciplinaInscritas()
	{
		return disciplinaInscritas;
	}

	public HistAlunoData getHistoricoAluno() 
	{
		return historicoAluno;
	}
	


	public InformationHeader getInformationHeader()
	{
		return informationHeader;
	}

	
	public String getNmAluno() 
	{
		return nmAluno;
	}


	public String getNmCurso() 
	{
		return nmCurso;		
	}
	
	
	/**
	 * Looks up the study plan by course, the history's plan code and the request language. A
	 * non-numeric plan code or an SQL error falls back to the OrganizacaoCurso.Anos value.
	 */
	private String getOrganizacaoCursoToBeUsed()
	{
		String orgCurso = null;
		
		try
		{
			PlanoData plano = CSEFactoryHome.getFactory().getPlano(getCdCurso().intValue(),Integer.parseInt(getHistoricoAluno().getCdPlano()),super.getContext().getDIFRequest().getDIF2LanguageISO());
			orgCurso        = plano.getCdOrgCurso();
		}
		catch (NumberFormatException e)
		{
			orgCurso = SigesNetOperationContants.OrganizacaoCurso.Anos.getValue();
		}
		catch (SQLException e)
		{
			orgCurso = SigesNetOperationContants.OrganizacaoCurso.Anos.getValue();
		}
		
		return orgCurso;
	}	

	
	@Override
	protected String getTipoInscricao()
	{
		// Always "D" for this task.
		return "D";
	}


	@Override
	public boolean init() 
	{
		DIFRequest request = getContext().getDIFRequest();

		super.init();

		setNmAluno(request.getStringAttribute("nmAluno"));
		setNmCurso(request.getStringAttribute("NMCURSO"));

		
		try 
		{
			// The history must load first because setDisciplinaInscritas reads its lectivo code. A
			// student without one skips the rest, and validator reports it.
			setHistoricoAluno();
			if (getHistoricoAluno() == null)
				return true;
			setDisciplinaInscritas();			
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
			// SQL failures while loading history or disciplines become a SIANetException carrying
			// the request.
			throw new SIANetException("Erro a obter os dados da base de dados", null, getContext().getDIFRequest());
		}

		// Definir o ano lectivo para o WeeklySchedule
		super.setCdTurmaAcesso(getHistoricoAluno().getCdAcesso());
		super.setCdLectivo(getHistoricoAluno().getCdLectivo());
		super.setCdRegime(getHistoricoAluno().getCdRegime());
		super.setAnoSemestre(getHistoricoAluno().getCdASCur());		
		super.setOrganizacaoCurso(getOrganizacaoCursoToBeUsed());
		super.initWeekSchedule();
		
		
		return true;
	}
	
	@Override
	public boolean isInPreInscricaoMode()
	{
		// Always false, so this task never runs in pre-inscription mode.
		return false;
	}

	
	private void processDisciplinasTurmas()
	{		
		HashMap<String, SessionTurma> turmasTemp = new HashMap<String, SessionTurma>();
		Iterator<InscricaoData> iter = getDisciplinaInscritas().iterator();
		while(iter.hasNext())
		{
			InscricaoData inscObj = iter.next();

			// Non-numeric discipline, curricular, plan or branch codes make valueOf throw. An
			// empty or null mother-discipline code becomes null.
			SessionTurma sessionTurmaObj = new SessionTurma(	Long.valueOf(inscObj.getCdDiscip()), 
					inscObj.getCdDuracao(), Integer.valueOf(inscObj.getCdCurDis()), inscObj.getDsDiscip(), 
					inscObj.getCdTurmaT(), inscObj.getCdTurmaP(), inscObj.getCdTurmaTP(), inscObj.getCdTurmaL(), 
					inscObj.getCdTurmaE(), inscObj.getCdTurmaO(),inscObj.getCdTurmaC(), inscObj.getCdTurmaS(),
					false, inscObj.getAnoSemestreCurDis(),inscObj.getAbrevDiscip(), Integer.valueOf(inscObj.getCdPlaDis()),Integer.valueOf(inscObj.getCdRamDis()),
					inscObj.getCdDisMae() != null && inscObj.getCdDisMae().length() > 0 ? Long.valueOf(inscObj.getCdDisMae()) : null);

			// Keyed by discipline code and duration, so a later inscription with the same key
			// replaces the earlier one.
			turmasTemp.put(getDiscipCode(inscObj.getCdDiscip(),inscObj.getCdDuracao()), sessionTurmaObj);
		}

		// This map replaces the superclass's turmas entirely.
		super.setTurmas(turmasTemp);
	}
	
	
	@Override
	public boolean run()
	{
		try
		{
			MatriculaData data = SIAFactoryHome.getFactory().getMatricula(getCdAluno(), 
								getCdCurso(), getHistoricoAluno().getCdLectivo(), 
								super.getSIAConfigurations().getPeriodo(), 
								super.getContext().getDIFRequest().getDIF2LanguageISO());
			
			// When this setting is off, the whole matricula and pre-requisite block is skipped and
			// backStage is left untouched.
			if (SIAConfiguration.getInstance().getPreRequisitosAtivoTurmasInscri()) 
			{
				boolean wasNew = false;
				// A matricula is only created when none exists and the student has inscribed
				// disciplines; wasNew records that case.
				if (data==null && !getDisciplinaInscritas().isEmpty())
				{
					SIAFactoryHome.getFactory().createMatricula(getHistoricoAluno().getCdLectivo(), 
						super.getSIAConfigurations().getPeriodo(), getCdAluno(), getCdCurso(), false);
					wasNew = true;
				}
				
				// Read again so a matricula created just above is picked up.
				data = SIAFactoryHome.getFactory().getMatricula(getCdAluno(), 
						getCdCurso(), getHistoricoAluno().getCdLectivo(), 
						super.getSIAConfigurations().getPeriodo(), 
						super.getContext().getDIFRequest().getDIF2LanguageISO());

				if (data!=null)
				{
					if (wasNew) {
						// Any failure while setting the state is only printed; the flow continues
						// with the session object and the pre-requisite check.
						try {
							
							ISIGESInstance sigesInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getSIGESInstance(null);

							Query<MatriculasSiaOpt> query = sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet().query();
							query.addFilter(new Filter("id.codeLectivo", FilterType.EQUALS, getHistoricoAluno().getCdLectivo()));
							query.addFilter(new Filter("id.numberMatricula", FilterType.EQUALS, data.getCdMatricula()));
							
							// Selects the optic matricula row by the history's lectivo and the
							// matricula number, then stores it with state 'E'.
							MatriculasSiaOpt matricula = query.singleValue();
							matricula.setCodeEstado('E');
							sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet().update(matricula);
							
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					SessionMatricula sessionMatricula = SessionMatricula.loadSessionObject(	getCdAluno(), getCdCurso(), 
						super.getSIAConfigurations().getAnoLectivo(),	super.getSIAConfigurations().getPeriodo(), 
						super.getSIAConfigurations().getEctsModular().equals("M"),
						super.getContext().getDIFRequest().getDIF2LanguageISO());
	
					//É necessario indicar que é no escolhaTurmasInscri porque quando se entra no CarregarDisciplinas este processo é chamado mas aí o objecto não é instance of EscolhaTurmasInscri onde a variavel foi introduzida
					sessionMatricula.setEscolhaTurmasInscri(true);
					
					// Colocar o objecto na sessão
					getContext().getDIFSession().putValue(SigesNetSessionKeys.SIA_SESSION_MATRICULA, sessionMatricula);
					
					
					// Any value other than "S", null included, sends the user to stage 4 with
					// backStage "TurmasInscri". Returning true here skips super.run.
					if (!"S".equals(data.getValidouPreRequisitos()))
					{
						getContext().getHTTPRequest().getSession().setAttribute("backStage", "TurmasInscri");
						DIFRedirection redirection = getContext().getDIFRequest().getDefaultRedirector();
						redirection.setStage(((short) 4));
						getContext().getDIFRequest().setRedirection(redirection);				
						return true;
					}
					
				}					
				// Reached when pre-requisites are validated or no matricula exists; it clears the
				// back stage.
				getContext().getHTTPRequest().getSession().setAttribute("backStage",null);
			}
			
			// Turmas are built from the inscriptions, stored in the session and validated with "N"
			// only when the superclass has no loaded data.
			if(super.getCarregaDados() == null)
			{
				processDisciplinasTurmas();
				super.putTurmasOnSession();				
				super.validaTurmasInscricao("N");
			}

			buildHeaderInformation();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			throw new SIANetException("Erro a obter os dados da base de dados", null, getContext().getDIFRequest());
		}		
		

		return super.run();
	}	
	
	
	public void setDisciplinaInscritas() 
	throws SQLException
	{
		this.disciplinaInscritas = CSEFactoryHome.getFactory().getDisciplinasInscritas(super.getCdCurso(), super.getCdAluno(),  getHistoricoAluno().getCdLectivo(), super.getContext().getDIFRequest().getDIF2LanguageISO());		
	}	
	

	public void setHistoricoAluno() 
	throws SQLException
	{
		// First finds the student's last lectivo year for the course, then loads the history for
		// that year.
		String ultimoAnoLectivo = CSEFactoryHome.getFactory().getLastLectivo(super.getCdCurso(),super.getCdAluno());		
		this.historicoAluno = CSEFactoryHome.getFactory().getHistAluno(ultimoAnoLectivo,super.getCdCurso(),super.getCdAluno());
	}


	public void setInformationHeader(InformationHeader informationHeader)
	{
		this.informationHeader = informationHeader;
	}

	
	public void setNmAluno(String nmAluno) 
	{
		this.nmAluno = nmAluno;
	}

	
	public void setNmCurso(String nmCurso) 
	{
		this.nmCurso = nmCurso;
	}


	@Override
	public void validator() 
	throws TaskException 
	{
		super.validator();
		
		if(getHistoricoAluno() == null)
		{
			// Throws for a missing history, which init lets through by returning early.
			throw new TaskException("Problema a obter hist&otilde;rico do aluno!");
		}
		
		// An empty inscription list does not throw; it redirects to stage 1 with alert
		// NAO_TEM_DISC_INSCR.
		if(getDisciplinaInscritas().size() == 0)
		{
			DIFRequest request = getContext().getDIFRequest();
			DIFRedirection redirection = request.getDefaultRedirector();
			redirection.setStage(Short.valueOf("1"));
			redirection.addParameter("alertId","NAO_TEM_DISC_INSCR");
			request.setRedirection(redirection);
		}

	}

}
