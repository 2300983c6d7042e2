/*
 * Decides, per student, whether a certification call through SEFClientProcessor applies, and
 * records its outcome. isRequirementToProcess checks the context's enrolment type and then the
 * SIGES nationality rule for the student. processRequirementValidations sends the student's name
 * and nationality code to the service and turns the response type into isValid plus an additional
 * message key. getValidMessage can overwrite that key, so the order in which these methods are
 * called changes what getAdicionalMessage returns.
 */
package modules.requirements.implementation.sianet.sef.validaalunos;

import java.util.ArrayList;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.siges.SIGESException;
import pt.bratevex.siges.integration.sef.SEFClientProcessor;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cse.Alunos;
import pt.bratevex.siges.model.data.cse.AlunosId;
import pt.bratevex.siges.model.data.siges.Individuo;
import pt.bratevex.siges.model.rules.CSERules;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;
import pt.sef.ceer.ResultadoCertificacao;
import pt.sef.ceer.TipoResposta;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

/**
 * State starts with isValid false and no additional message. availability defaults to the single
 * code EngineValues.M, and context is an empty table until inicialization supplies the student's
 * values.
 */
public class RequirementImpl implements RequirementModule {

	/**
	 * Name
	 */
	public static final String name = "SEF_VALIDACAO_ALUNOS";

	/**
	 * Not valid message
	 */
	public static final String NOT_VALID_MESSAGE = "SEF_VALIDACAO_ALUNOS_NOT_VALID";

	/**
	 * URL
	 */
	public static final String URL = "page?stage=SEFValidaAluno";

	/**
	 * Valid message
	 */
	public static final String VALID_MESSAGE = "SEF_VALIDACAO_ALUNOS_VALID";

	/**
	 * Additional message
	 */
	private String aditionalMessage = null;

	/**
	 * Engine availability
	 */
	private String availability = EngineValues.M.name();

	/**
	 * Context
	 */
	private Hashtable<String, String> context = new Hashtable<String, String>();

	/**
	 * Requirement is valid
	 */
	private boolean isValid = false;

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#bypassDependencies()
	 */
	@Override
	public boolean bypassDependencies() {
		// Returns true here, while getDependencies still lists FICHA_DO_ALUNO as this
		// requirement's single dependency.
		return true;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getAdicionalMessage()
	 */
	@Override
	public String getAdicionalMessage() {
		return aditionalMessage;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getAvailability()
	 */
	@Override
	public String getAvailability() {
		return this.availability;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getDependencies()
	 */
	@Override
	public ArrayList<String> getDependencies() {
		ArrayList<String> dependencies = new ArrayList<String>();
		dependencies.add("FICHA_DO_ALUNO");
		return dependencies;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getUrl()
	 */
	@Override
	public String getUrl() {
		// Appends codigoLectivo and codigoMatricula from the context as query parameters. A key
		// absent from the table is appended as the text null, because string concatenation turns a
		// null reference into that word.
		return this.URL + "&codigoLectivo=" + this.context.get("codigoLectivo")
				+ "&codigoMatricula=" + this.context.get("codigoMatricula");
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getValidMessage(boolean)
	 */
	@Override
	public String getValidMessage(boolean isCompleted) {
		if (isCompleted) {
			// Overwrites any key stored by processRequirementValidations. Once the completed
			// message is requested, getAdicionalMessage returns ACEITAR_MATRICULA even if
			// validation had stored NAO_FOI_POSSIVEL.
			this.aditionalMessage = "ACEITAR_MATRICULA";
			return VALID_MESSAGE;
		} else
			return NOT_VALID_MESSAGE;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#getWindowType()
	 */
	@Override
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.POPUP;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#inicialization(java.util.Hashtable)
	 */
	@Override
	public void inicialization(Hashtable<String, String> context) {
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isExternal()
	 */
	@Override
	public boolean isExternal() {
		return false;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isRequirementToProcess()
	 */
	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		
		boolean result=false;

		String tipoInscricaoAluno = this.context.get("tpMatricula");
		
		// Only enrolment types found as substrings of availability go on to the nationality
		// lookup. With the default M, a tpMatricula of M proceeds and any other value returns
		// false at once.
		if (this.availability != null && this.availability.contains(tipoInscricaoAluno))
		{
			IRulesManager ruleManager=DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);
			ISIGESInstanceInitializer instanceInitializer = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
			ISIGESInstance siges;
			try {
				siges = instanceInitializer.getSIGESInstance(null);
				CSERules cseRules;
				Alunos aluno;
				Session sigesSession=siges.getSession();
				// Records whether a transaction was already running, so this method begins,
				// commits or rolls back only a transaction it opened itself.
				boolean openedTransaction=sigesSession.getTransaction().isActive();
				try
				{
					if(!openedTransaction)sigesSession.beginTransaction();
					cseRules=ruleManager.getRuleGroupInstance(CSERules.class,new Object[]{siges});
					// The composite key takes the course code first and the student code second.
					// Both are parsed from context text, so a missing or non-numeric value throws
					// and falls into the catch below.
					AlunosId alunoId=new AlunosId(Long.valueOf(context.get("codigoCurso")),Long.valueOf(context.get("codigoAluno")));
					aluno=siges.getCSE().getAlunosDAO().findByIdWithIndividuo(alunoId);
					// The commit comes before the nationality rule, so that rule runs outside the
					// transaction opened here. The rule's answer for the student's individual id
					// becomes the method's result.
					if(!openedTransaction)sigesSession.getTransaction().commit();
					result=cseRules.isNacionalidadeEstrangeira(aluno.getIndividuo().getIdIndividuo());
				}
				catch(Exception e)
				{
					// Any failure while loading or checking leaves result false, so an error skips
					// the requirement instead of propagating.
					e.printStackTrace();
					if(!openedTransaction)sigesSession.getTransaction().rollback();
				}
				
			} catch (SIGESException e1) {
				e1.printStackTrace();
			}
			return result;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#isValid()
	 */
	@Override
	public boolean isValid() {
		return this.isValid;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#processRequirementValidations()
	 */
	@Override
	public void processRequirementValidations() throws LDAPOperationException {

		ResultadoCertificacao resultado = null;
		try {
			ISIGESInstanceInitializer instanceInitializer = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
			ISIGESInstance siges;
			siges = instanceInitializer.getSIGESInstance(null);
			Query<Alunos> queryAlunos = siges.getCSE().getAlunosDAO().getAlunosDataSet().query();
			// The field paths start with Individuo with its first letter lowered, giving
			// individuo.nameCompleto and individuo.tableNacionaByCdNaciona.iso; these are the
			// values sent to certificaAluno.
			queryAlunos.addField(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"nameCompleto");
			queryAlunos.addField(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"tableNacionaByCdNaciona"+"."+"iso");
			// The composite id's student and course codes are compared with the raw context
			// strings, and singleValue takes the single matching row.
			queryAlunos.addFilter(new Filter("id."+"codeAluno",FilterType.EQUALS,context.get("codigoAluno")));
			queryAlunos.addFilter(new Filter("id."+"codeCurso",FilterType.EQUALS,context.get("codigoCurso")));
			
			resultado = SEFClientProcessor.certificaAluno(queryAlunos.singleValue());
			// This test must come before the plain Aceitar_Matricula branch. An accept answer that
			// carries a non-empty error message counts as a failure: the requirement is marked
			// invalid and the response is logged at debug level.
			if (TipoResposta.Aceitar_Matricula.equals(resultado.getResposta()) && resultado.getMensagem_Erro() != null && !"".equals(resultado.getMensagem_Erro())) {				
				this.setValid(false);
				this.aditionalMessage = "NAO_FOI_POSSIVEL";
				DIFLogger.getLogger().debug(resultado.getResposta());
			} else if (TipoResposta.Aceitar_Matricula.equals(resultado.getResposta())) {
				this.setValid(true);				
				this.aditionalMessage = "ACEITAR_MATRICULA";
			} else if (TipoResposta.Aceitar_Matricula_Encaminhar_SEF.equals(resultado.getResposta())) {				
				this.setValid(false);
				this.aditionalMessage = "ACEITAR_MATRICULA_ENCAMINHAR_SEF";
			} else if (TipoResposta.Encaminhar_SEF.equals(resultado.getResposta())) {				
				this.setValid(false);
				this.aditionalMessage = "ENCAMINHAR_SEF";
			} else if (TipoResposta.Nao_Analisado.equals(resultado.getResposta())) {				
				this.setValid(false);
				this.aditionalMessage = "NAO_FOI_POSSIVEL";
			}
		} catch (Exception e) {
			// Any exception from the lookup, the query or the service call marks the requirement
			// invalid with NAO_FOI_POSSIVEL. Only the message is logged, at info level, and
			// nothing is thrown to the caller.
			this.setValid(false);
			DIFLogger.getLogger().info(e.getMessage());
			this.aditionalMessage = "NAO_FOI_POSSIVEL";			
		}
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#setAvailability(java.lang.String)
	 */
	@Override
	public void setAvailability(String availability) {
		this.availability = availability;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#setValid(boolean)
	 */
	@Override
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	/* (non-Javadoc)
	 * @see modules.requirements.interfaces.RequirementModule#terminate()
	 */
	@Override
	public void terminate() {
	}

}
