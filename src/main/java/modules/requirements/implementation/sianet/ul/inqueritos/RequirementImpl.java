/*
 * Checks with an external survey service whether a student has filled in the satisfaction survey,
 * and reports that as a requirement result. Loading the class resolves the service base URL from
 * configuration. The caller hands over a context table through inicialization;
 * processRequirementValidations or getValidMessage then runs a single cached check. That check
 * first probes the base URL with verifyUrlState, then sends a GET to the survey-status endpoint
 * with Base64-encoded student identifiers and reads a JSON flag. The result sets isValid and picks
 * the additional message key.
 */
package modules.requirements.implementation.sianet.ul.inqueritos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import modules.requirements.interfaces.RequirementModule;

import net.sf.json.JSONObject;

import org.w3c.tools.codec.Base64Encoder;

import pt.bratevex.dif.host.Conf;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {

	private static IConfigurations configurations = DIFIoCRegistry
			.getRegistry().getImplementation(IConfigurations.class);
	public static final String NAME = "INQUERITOS_SATISFACAO_UL_VALIDACAO";
	public static final String NOT_VALID_MESSAGE = "INQUERITOS_SATISFACAO_UL_INVALID";

	public static final String URL = "page?stage=InqueritosSatisfacaoUL";

	public static String URL_INQUERITOS_UL = null;
	static {
		Properties properties = configurations.readConfiguration("SIA",
				"PreRequisitos/InqueritosAvaliacaoUL");

		// When the key is absent, the host setting is used and written back into the same
		// configuration section, so the next class load finds it there.
		URL_INQUERITOS_UL = (String) properties.get("URL_INQUERITOS_UL");

		if (URL_INQUERITOS_UL == null) {
			URL_INQUERITOS_UL = Conf.host("inqueritos.address", null);
			properties.put("URL_INQUERITOS_UL", URL_INQUERITOS_UL);
			configurations.writeConfiguration("SIA",
					"PreRequisitos/InqueritosAvaliacaoUL", properties);
		} else if (!URL_INQUERITOS_UL.endsWith("/")) {
			// Only a configured value gets a trailing slash appended, so that the "ajax/..."
			// suffix can be appended directly; the host fallback is used exactly as returned.
			URL_INQUERITOS_UL = URL_INQUERITOS_UL + "/";
		}
	}
	public static final String VALID_MESSAGE = "INQUERITOS_SATISFACAO_UL_VALID";

	/**
	 * After a check this holds "NAO_FOI_POSSIVEL", "ACEITAR_MATRICULA",
	 * "ACEITAR_MATRICULA_ENCAMINHAR_INQUERITO_UL" or stays null; it is only filled once
	 * getValidMessage or processRequirementValidations has run.
	 */
	private String aditionalMessage = null;
	private String availability = EngineValues.I.name();
	private Hashtable<String, String> context = new Hashtable<String, String>();
	/**
	 * Null means the survey has not been checked yet; once set it is reused for the life of this
	 * instance.
	 */
	private Boolean isInqueritoPreenchido = null;
	private boolean isValid = false;

	public boolean bypassDependencies() {
		return false;
	}

	public String getAdicionalMessage() {
		return aditionalMessage;
	}

	public String getAvailability() {
		return availability;
	}

	/**
	 * The dependency list is empty.
	 * 
	 * @see modules.requirements.interfaces.RequirementModule#getDependencies()
	 */
	public ArrayList<String> getDependencies() {
		ArrayList<String> dependencies = new ArrayList<String>();

		return dependencies;
	}

	public String getName() {
		return NAME;
	}

	/**
	 * Builds the requirement page URL with the lectivo and matricula codes
	 * from the context.
	 * 
	 * @see modules.requirements.interfaces.RequirementModule#getUrl()
	 */
	public String getUrl() {
		// Missing context keys are concatenated as the text "null". Example: codigoLectivo "201"
		// and codigoMatricula "5" give
		// "page?stage=InqueritosSatisfacaoUL&codigoLectivo=201&codigoMatricula=5".
		return URL + "&codigoLectivo=" + context.get("codigoLectivo")
				+ "&codigoMatricula=" + context.get("codigoMatricula");
	}

	/**
	 * @see modules.requirements.interfaces.RequirementModule#getValidMessage(boolean)
	 */
	public String getValidMessage(boolean isValid) {	
		// computes the additional message to be returned when requested.
		isInqueritoPreenchido();
		// The returned key follows the argument, not the survey result; the call above is made
		// only for its side effect on aditionalMessage.
		if (isValid)
			return VALID_MESSAGE;
		else
			return NOT_VALID_MESSAGE;
	}

	/**
	 * This requirement opens in a popup window.
	 */
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.POPUP;
	}

	/**
	 * Stores the context used by the requirement.
	 * 
	 * @see modules.requirements.interfaces.RequirementModule#inicialization(java.util.Hashtable)
	 */
	public void inicialization(Hashtable<String, String> context) {
		// Replaces the default empty table, so this must be called before any other method that
		// reads context values.
		this.context = context;
	}

	public boolean isExternal() {
		return false;
	}
	
	private boolean isInqueritoPreenchido() {

		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		// Skipped on later calls, so the service is contacted at most once per instance.
		if (isInqueritoPreenchido == null) {
			try {

				if (!verifyUrlState(URL_INQUERITOS_UL)) {
					this.aditionalMessage = "NAO_FOI_POSSIVEL";
				} else {
					String SEPARATOR = "&-&";
					// The three identifiers are joined with "&-&" before encoding; a missing value
					// appears as "null" in the joined text.
					String b64_params = new Base64Encoder(
							context.get("codigoCurso") + SEPARATOR
									+ context.get("codigoAluno") + SEPARATOR
									+ context.get("numberIdentificacao"))
							.processString();

					// The Base64 text can contain '+', '/' and '=', so it is URL-encoded before
					// being put into the query string.
					URL url = new URL(URL_INQUERITOS_UL
							+ "ajax/InqueritosHome/EstadoInquerito?data="
							+ URLEncoder.encode(b64_params, "UTF-8"));

					url.openConnection();
					is = url.openStream();
					isr = new InputStreamReader(is);
					br = new BufferedReader(isr);
					StringBuffer out = new StringBuffer();

					String inputLine;
					while ((inputLine = br.readLine()) != null)
						out.append(inputLine);

					// The expected reply has the shape {"result":{"result":"true"}}; if the outer
					// "result" key is missing, the flag stays null.
					JSONObject jsonObject = JSONObject.fromObject(out
							.toString());
					if (!jsonObject.isNullObject()) {
						if (jsonObject.has("result")) {
							// Boolean.valueOf(String) is true only for "true" in any letter case;
							// every other value, null included, gives false.
							isInqueritoPreenchido = Boolean.valueOf(jsonObject
									.getJSONObject("result").getString(
											"result"));
						}
					}
					br.close();
					isr.close();
					is.close();
				}
			} catch (MalformedURLException e) {
				// MalformedURLException is a subclass of IOException and is caught first, so this
				// path leaves aditionalMessage unset.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				this.aditionalMessage = "NAO_FOI_POSSIVEL";
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
					}
				}
				if (isr != null) {
					try {
						isr.close();
					} catch (IOException e) {
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
			// Any failure (unreachable service, IO error, reply without "result") ends here as
			// false. The message stays "NAO_FOI_POSSIVEL" when verifyUrlState or the reading
			// failed, and stays unset otherwise.
			if (isInqueritoPreenchido == null)
				isInqueritoPreenchido = false;
			else if (isInqueritoPreenchido)
				this.aditionalMessage = "ACEITAR_MATRICULA";
			else
				this.aditionalMessage = "ACEITAR_MATRICULA_ENCAMINHAR_INQUERITO_UL";
		}
		return isInqueritoPreenchido;
	}

	public boolean isRequirementToProcess() throws LDAPOperationException {
		String tipoInscricaoAluno = context.get("tpMatricula");
		// A null availability gives false. With the default value, the check passes only when
		// tpMatricula is a substring of that name.
		return availability != null && availability.contains(tipoInscricaoAluno);
	}

	public boolean isValid() {
		return isValid;
	}

	/**
	 * The requirement is valid when the survey service reports the survey as
	 * filled in.
	 * 
	 * @see modules.requirements.interfaces.RequirementModule#processRequirementValidations()
	 */
	public void processRequirementValidations() throws LDAPOperationException {

		// Triggers the cached survey check, which also fills aditionalMessage.
		this.setValid(isInqueritoPreenchido());
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	/**
	 * No need for any termination action.
	 * 
	 * @see modules.requirements.interfaces.RequirementModule#terminate()
	 */
	public void terminate() {

	}

	public boolean verifyUrlState(String url) {
		try {
			URL myUrl = new URL(url);
			HttpURLConnection myUrlConn = (HttpURLConnection) myUrl
					.openConnection();
			// Redirects are not followed, so a 301, 302 or 303 from the base URL itself counts as
			// reachable.
			myUrlConn.setInstanceFollowRedirects(false);
			myUrlConn.setDoOutput(true);
			myUrlConn.setRequestMethod("GET");
			myUrlConn.connect();
			int responseCode = myUrlConn.getResponseCode();
			// Only the status code is needed, so the connection is released before the code is
			// compared.
			myUrlConn.disconnect();

			// Example: a 200 or 302 returns true, while a 404 or 500 returns false. A connection
			// failure lands in the IOException branch and also returns false.
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
					|| responseCode == HttpURLConnection.HTTP_SEE_OTHER || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
				return true;
			} else {
				return false;
			}

		} catch (ProtocolException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			return false;
		}
	}
}
