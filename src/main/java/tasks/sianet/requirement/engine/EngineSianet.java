/*
 * Runs the SIANet registration requirement checks for one session registration. The constructor
 * copies session and configuration values into requirementValues. engineInicialization moves the
 * old FICHA_DO_ALUNO setting to FICHA_DO_ALUNO_V2 and loads the active implementations. It also
 * marks as valid every requirement already recorded for this registration. executeImplementation
 * then evaluates each remaining requirement, evaluating its dependencies first by recursion, and
 * stores a result for it. A valid result is also recorded in the database. External URLs are
 * checked for reachability when each result is built.
 */
package tasks.sianet.requirement.engine;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.sia.dao.PreRequisitosMatriculaData;
import model.sia.dao.SIAFactoryHome;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.SigesNetOperationContants;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;

public class EngineSianet extends Engine {

	/**
	 * These constants are the keys of requirementValues that implementations read.
	 */
	public static final String CFG_TIPO_VALIDACAO_DIVIDA = "configuracaoSIA";
	public static final String CHECK_EMAIL = "checkEmail";
	public static final String CODIGO_ALUNO  = "codigoAluno";
	public static final String CODIGO_ANO_LECTIVO_ANTERIOR  = "codigoAnoLectivoAnterior";
	public static final String CODIGO_ANO_SEMESTRE  = "codigoAnoSemestre";
	public static final String CODIGO_CICLO = "codigoCiclo";
	public static final String CODIGO_CONTA_CORRENTE = "codigoConta";
	public static final String CODIGO_CURSO  = "codigoCurso";
	public static final String CODIGO_IDENTIFICACAO  = "numberIdentificacao";
	public static final String CODIGO_LECTIVO  = "codigoLectivo";
	public static final String CODIGO_MATRICULA  = "codigoMatricula";
	public static final String CONTEXT_PATH  = "contextPath";
	public static final String IGNORAR_PRE_REQUISITO_BOLETIM_MATRICULA = "ignorarBoletimMatricula";
	/**
	 * This engine's active implementations. Each engineInicialization replaces it.
	 */
	private HashMap<String,RequirementModule> impls = new HashMap<String,RequirementModule>();
	public static final String IS_CFG_MATRICULA  = "isCfgMatricula";
	public static final String TP_MATRICULA  = "tpMatricula";

	/**
	 * Shared configuration singleton; engineInicialization both reads it and writes to it.
	 */
	public EngineSianetConfiguration engineSiaNetConfiguration = EngineSianetConfiguration.getInstance();
	
		public EngineSianet(SessionMatricula sessionMatricula, SessionConfigurations configurations, Boolean checkEmail)throws Exception  {
			
		requirementValues.put(CODIGO_ALUNO, sessionMatricula.getCdAluno().toString());
		requirementValues.put(CODIGO_CURSO, sessionMatricula.getCdCurso().toString());
		requirementValues.put(CODIGO_MATRICULA, sessionMatricula.getCdMatricula().toString());
		requirementValues.put(CODIGO_LECTIVO, sessionMatricula.getCdLectivo().toString());
		requirementValues.put(CODIGO_IDENTIFICACAO, sessionMatricula.getIdentificacaoAluno());
		requirementValues.put(CODIGO_ANO_LECTIVO_ANTERIOR, sessionMatricula.getHistoricoAnterior()!= null ? sessionMatricula.getHistoricoAnterior().getCdLectivo() : "");
		requirementValues.put(IGNORAR_PRE_REQUISITO_BOLETIM_MATRICULA,configurations.isIgnorarPrenchimentoBoletimMatricula()+"");
		requirementValues.put(CFG_TIPO_VALIDACAO_DIVIDA, configurations.getTipoValidacaoDivida());
		requirementValues.put(TP_MATRICULA, (sessionMatricula.isTipoMatricula() ? SigesNetOperationContants.TipoMatricula.M.toString() : SigesNetOperationContants.TipoMatricula.I.toString()));
		if (sessionMatricula.isReinscricao()){
			requirementValues.put(TP_MATRICULA, SigesNetOperationContants.TipoMatricula.R.toString());
		}
		if (sessionMatricula.getEscolhaTurmasInscri()){
			requirementValues.put(TP_MATRICULA, SigesNetOperationContants.TipoMatricula.E.toString());
		}
		requirementValues.put(CODIGO_CICLO, sessionMatricula.getCiclo());
		requirementValues.put(CODIGO_ANO_SEMESTRE, sessionMatricula.getAnoSemestre()+"");
		if (checkEmail==null)
			checkEmail = true;
		requirementValues.put(CHECK_EMAIL, checkEmail.toString());
	}

	public boolean containsRequirementValue(String key){
		return requirementValues.containsKey(key);
	}

	protected  void engineInicialization()throws LDAPOperationException {
		try {
			// Migrates the old key to the new one. If V1 is "x" and V2 is empty, V2 becomes "x"
			// and V1 becomes "". If both are set, V2 is kept and V1 is still cleared. This runs
			// before initialization, which reads this configuration and saves it.
			String valueForFichaAluno_V1 = engineSiaNetConfiguration.getProperty("FICHA_DO_ALUNO");
			String valueForFichaAluno_V2 = engineSiaNetConfiguration.getProperty("FICHA_DO_ALUNO_V2");

			if (StringUtils.isEmpty(valueForFichaAluno_V2) && StringUtils.isNotEmpty(valueForFichaAluno_V1)){
				engineSiaNetConfiguration.setProperty("FICHA_DO_ALUNO_V2", valueForFichaAluno_V1);
			}

			if (StringUtils.isNotEmpty(valueForFichaAluno_V1)){
				engineSiaNetConfiguration.setProperty("FICHA_DO_ALUNO", "");
			}

			impls = Engine.initialization(RequirementModule.class, engineSiaNetConfiguration);
//			** VER LISTA DE REQUISITOS
			ArrayList<PreRequisitosMatriculaData> preRequisitosValidos = SIAFactoryHome.getFactory().getPreRequisitosMatricula(getRequirementValue(CODIGO_LECTIVO), Long.valueOf(getRequirementValue(CODIGO_MATRICULA)));
//			** VALIDAR LISTA DE REQUISITOS
	    	for (PreRequisitosMatriculaData obj : preRequisitosValidos){
	    		// Recorded ids that have no active implementation are skipped.
	    		RequirementModule impl = impls.get(obj.getIdPreRequisito());
	    		if (impl != null){
		    		impl.inicialization(requirementValues);
		    		RequirementResult resultObject;
		    		// Stores a valid result without running the validations again. Because
		    		// executeImplementation skips any name already in responses, these
		    		// requirements are not re-evaluated.
		    		resultObject = new RequirementResult(true, impl.getUrl(), impl.getValidMessage(true), impl.getWindowType(), impl.getName(), false, impl.isExternal(), verifyUrlState(impl.getUrl(), impl.isExternal()),impl.getAdicionalMessage());
		    		putResponse(resultObject);
		    	}
    		}
		} catch (SQLException e) {
			throw new LDAPOperationException(e);
		}
	}
	
		@Override
		protected boolean executeImplementation(String implName) throws LDAPOperationException {

			// responses acts as a memo, so each requirement is evaluated at most once per run even
			// when several others depend on it.
			if (!responses.containsKey(implName)){
				RequirementModule impl = impls.get(implName);
				// Reached when a dependency is named but not active in the configuration.
				if (impl == null ){
					throw new LDAPOperationException("O Requisito "+ implName + " esta " + engineSiaNetConfiguration.getOnValue() + " no ficheiro conf/" + engineSiaNetConfiguration.getPropertiesFileName() + ". Visto que este representa uma dependecia para outro requisito, devera ser tornado "+ engineSiaNetConfiguration.getOnValue());
				}
				// The implementation is initialized with the shared values before the exclusion
				// and processing checks use it.
				impl.inicialization(requirementValues);
				// An excluded requirement returns true with no result stored, so requirements that
				// depend on it still go ahead.
				if (listExcluded.contains(implName))
					return true;
				else{
					if (!impl.isRequirementToProcess()){
						listExcluded.add(implName);
						return true;
					}
					else{
						boolean executeThisImpl = true;
						// For each dependency, an existing result gives its validity, an active
						// implementation is evaluated by recursion, and a missing one counts as
						// true only when bypassDependencies allows it. The loop stops at the first
						// false. For example, if B already has an invalid result, A depending on B
						// gets an invalid result with an empty URL and a POPUP window.
						if (impl.getDependencies()!= null && impl.getDependencies().size()>0){
							for (String implDependency: impl.getDependencies()){
								if (responses.containsKey(implDependency)){
									executeThisImpl = responses.get(implDependency).isValid();
								}else if(impls.get(implDependency)!=null){
									executeThisImpl = executeImplementation(implDependency);
								}else if (impl.bypassDependencies()){
									executeThisImpl = true;
								}else{
									executeThisImpl = false;
									
								}
								if (!executeThisImpl)
									break;
							}
						}
						if (executeThisImpl){
							impl.processRequirementValidations();
						
							RequirementResult resultObject = new RequirementResult(impl.isValid(), impl.getUrl(), impl.getValidMessage(impl.isValid()), impl.getWindowType(), impl.getName(), false, impl.isExternal(), verifyUrlState(impl.getUrl(),impl.isExternal()),impl.getAdicionalMessage());
							if (impl.isValid()){
								// Recording a valid requirement lets the next engineInicialization
								// pre-fill it as valid.
								insertRequisitoValido(Long.valueOf(getRequirementValue(CODIGO_MATRICULA)), getRequirementValue(CODIGO_LECTIVO), implName);
							}
							responses.put(implName, resultObject);
						}
						else{
							// requisito nao processado por falha numa dependencia
							RequirementResult resultObject = new RequirementResult(false, "", impl.getValidMessage(impl.isValid()), WindowType.POPUP, implName, true, impl.isExternal(),verifyUrlState(impl.getUrl(),impl.isExternal()) ,impl.getAdicionalMessage());
							responses.put(implName, resultObject);
						}
						
					}
				}
			}
			
			
			// A result exists for implName at this point, whether it was stored earlier or in this
			// call.
			return responses.get(implName).isValid();
		}


	
	public EngineSianetConfiguration getEngineSiaNetConfiguration() {
		return engineSiaNetConfiguration;
	}

	protected HashMap<String, RequirementModule> getImplementations() {
		return impls;
	}


	/**
	 * Returns null for a key that was never set.
	 */
	public String getRequirementValue(String key) {
		return requirementValues.get(key);
	}

	private void insertRequisitoValido(Long cdMatricula, String cdLectivo, String requirementName)throws LDAPOperationException {
		try {
			SIAFactoryHome.getFactory().insertPreRequisitoMatricula(cdLectivo, cdMatricula, requirementName);
		} catch (SQLException e) {
			throw new LDAPOperationException(e);
		}
	}

	
	public void setRequirementValue(String key,String value) {
		requirementValues.put(key, value);
	}

	
	@Override
	public void terminate(){
		super.terminate();
	}
	
	@Override
	protected void validateRequiredData() throws LDAPOperationException {
		// Only the student and course codes are checked; the other values are not validated here.
		if (requirementValues.get(CODIGO_ALUNO)==null)	{
			throw new LDAPOperationException("Codigo de aluno invalido.");
		}
		if (requirementValues.get(CODIGO_CURSO)==null)	{
			throw new LDAPOperationException("Codigo de curso invalido.");
		}
	}
	
	/**
	 * Internal URLs always count as reachable. External ones get a real GET, and 200, 301, 302 and
	 * 303 count as reachable, so a 404 gives false. A malformed URL or a connection failure is an
	 * IOException and gives false; a ProtocolException is printed and also ends in false.
	 */
	public boolean verifyUrlState(String url, boolean isExternal){
		if (!isExternal)
			return true;
		try {
			URL myUrl = new URL(url);
			HttpURLConnection myUrlConn = (HttpURLConnection)myUrl.openConnection();
			// Redirects are not followed, so a 3xx status is seen as it is and accepted by the
			// check below.
			myUrlConn.setInstanceFollowRedirects(false);
			myUrlConn.setDoOutput(true);
			myUrlConn.setRequestMethod("GET");
			myUrlConn.connect();
		    int responseCode = myUrlConn.getResponseCode();
		    myUrlConn.disconnect();
		    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER || responseCode == HttpURLConnection.HTTP_MOVED_PERM){
		    	return true;
		    }else{
		    	return false;
		    }
		} catch (ProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			return false;
		}
		return false;
	}
}
