/*
 * Drives requirement checks over a shared set of named implementations. The static initialization
 * picks the active implementations from configuration and writes their availability back into it.
 * run calls validateRequiredData, engineInicialization, executeImplementations and terminate in
 * that order, and returns the collected results. Subclasses supply the implementation map and the
 * evaluation of a single implementation. Results live in the responses map, keyed by
 * implementation name.
 */
package tasks.sianet.requirement.engine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import util.system.BaseConfigurations;

public abstract class 	Engine {

	public static enum WindowType {
		NEW_WINDOW,POPUP,REDIRECT;
	}
	
	
	public static boolean init() {
		return true;
	}
	
	
/**
 * Processar as implementacoes dos requisitos
 * @param <P>
 * @param type
 * @param configurations
 * @return as implementacoes activas, por nome
 */
	public static <P extends RequirementModule> HashMap<String,P> initialization(Class<P> type,BaseConfigurations configurations)throws LDAPOperationException {
	
		// For each registered implementation, an old-style value is rewritten. "ON_VALUE,ON_VALUE"
		// keeps the module's own availability plus ",P"; "ON_VALUE" alone keeps it without ",P";
		// "OFF_VALUE" clears both the property and the availability. Print mode needs exactly two
		// comma parts. Any other value is taken as the availability, upper-cased, so "abc" becomes
		// "ABC". A missing property is written as "". The configuration is saved once at the end,
		// and an IOException from saving is rethrown as LDAPOperationException.
		HashMap<String, P> tempFinalImpls = new HashMap<String, P>();
		List<P> tempInitImpls = DIFIoCRegistry.getRegistry().getImplementations(type);
		for (P impl:tempInitImpls){
			if (configurations.getProperty(impl.getName())!=null){
				String propertyValue = configurations.getProperty(impl.getName()).trim();
				String[] splitValues =  propertyValue.split(",");
				boolean legacyActive = false;
				boolean legacyPrint = false;
							
				if (splitValues.length>0 && (splitValues[0].trim().equalsIgnoreCase(EngineSianetConfiguration.ON_VALUE) || splitValues[0].trim().equalsIgnoreCase(EngineSianetConfiguration.OFF_VALUE))){
					legacyActive = splitValues[0].trim().equalsIgnoreCase(EngineSianetConfiguration.ON_VALUE);
					legacyPrint = splitValues.length == 2 && splitValues[1].trim().equalsIgnoreCase(EngineSianetConfiguration.ON_VALUE);
					if (legacyActive){
						String availability = impl.getAvailability();
						if (legacyPrint){
							availability += "," + EngineValues.P.name();
						}
						impl.setAvailability(availability);
						configurations.setProperty(impl.getName(), availability);
					}else{
						configurations.setProperty(impl.getName(), "");
						impl.setAvailability(null);
					}
				} else {
					// determinar o nivel de actividade em que esta disponivel
					impl.setAvailability(propertyValue!= null ? propertyValue.toUpperCase() : propertyValue);
				}
			
				// Only implementations whose availability is non-blank enter the returned map, so
				// a switched-off or empty entry is dropped.
				if (impl.getAvailability()!=null && !impl.getAvailability().trim().equalsIgnoreCase("")){
					tempFinalImpls.put(impl.getName(), impl);
				}
			}else{
				configurations.setProperty(impl.getName(), "");
			}
		}
		try {
			configurations.saveConfigurations();
		} catch (IOException e) {
			throw new LDAPOperationException(e);
		}
		return tempFinalImpls;
	}

	protected abstract void engineInicialization()throws LDAPOperationException ;
	
	protected abstract boolean executeImplementation(String implName)throws LDAPOperationException ;

	/**
	 * A name added here counts as satisfied and is never evaluated again during this engine's run.
	 */
	protected ArrayList<String> listExcluded = new ArrayList<String>();  // requisitos que nao sao para processar
	/**
	 * Shared inputs handed to every implementation on initialization, keyed by the subclass's
	 * constant names.
	 */
	protected Hashtable<String,String> requirementValues = new Hashtable<String, String>();
	/**
	 * One result per implementation name; putting a result with the same name replaces the earlier
	 * one.
	 */
	protected HashMap<String, RequirementResult> responses = new HashMap<String, RequirementResult>();

	
	private void executeImplementations() throws LDAPOperationException {

		// HashMap key order is unspecified, so dependency order must be handled inside
		// executeImplementation.
		Iterator<String> implIterator = getImplementations().keySet().iterator();
		while (implIterator.hasNext()){
			String implName = implIterator.next();
			executeImplementation(implName);
		}		
	}
	
	protected abstract HashMap<String,RequirementModule> getImplementations();

	protected RequirementResult getResponse(String name){
		return responses.get(name);
	}

	/**
	 * Guarda o response de uma implementacao
	 * @param result
	 */
	protected void putResponse(RequirementResult result){
		responses.put(result.getName(), result);
	}

	
	/**
	 * Correr o engine
	 * @return os responses das implementacoes
	 */
	public Collection<RequirementResult> run()throws LDAPOperationException {
	  // The order matters: inputs are validated before the implementations are loaded, and all
	  // results exist before terminate runs.
	  try {
			validateRequiredData();
			engineInicialization();
			executeImplementations();
			terminate();
			return responses.values();
		  
		} catch (LDAPOperationException e) {
			e.printStackTrace();
			throw new LDAPOperationException("Problem in Requirements Engine : " + e.toString());
		}
	}

	
	/**
	 * Does nothing by default; subclasses may override it to clean up after a run.
	 */
	public void terminate(){		
	};
	
	protected abstract void validateRequiredData() throws LDAPOperationException ;
}
