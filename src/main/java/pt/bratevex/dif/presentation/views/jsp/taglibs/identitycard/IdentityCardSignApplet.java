/*
 * A JSP tag that, at its end tag, registers page contributions that open an Ext identity-card
 * signing component. It first stores a maximum document size and a browser flag in the DIF
 * session. It then builds download and upload URLs from the stage and tag attributes, and a global
 * showIdentityCard JavaScript function that creates the component with those settings. It also
 * registers the scripts that function needs. The setters receive the tag attributes before
 * doEndTag reads them, and the output goes to the page only through getContributions().
 */
package pt.bratevex.dif.presentation.views.jsp.taglibs.identitycard;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.AbstractWebUIJavascriptExtImpl;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ExtDependencyLibs;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.utils.common.StringUtils;

public class IdentityCardSignApplet extends AbstractDIFTag {

	private static final long	serialVersionUID	= 1L;
	private String				title;
	private String				stage;
	/**
	 * Sent as the _formsubmitname value in the upload's extra parameters.
	 */
	private String				uploadEvent;
	private String				extraParams;
	private String				uploadDocumentParam;
	/**
	 * When non-null, the download link fetches this document ID and downloadEvent is ignored.
	 */
	private String				downloadDocumentId;
	private String				downloadEvent;
	private String failureCallBackFunc;
	private String succesCallBackFunc;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public int doEndTag() throws JspException {
		List<IDocumentContribution> contributions = new ArrayList<>();
		
		try {
			// A value already in the session wins; the configured maximum is used only when the
			// session has none.
			Integer maxInSession = (Integer) getDIFSession().getAttribute("MaxDocumentSize");
			if(maxInSession == null)
				maxInSession = PresentationConfiguration.getInstance().getMaxDocumentSize();

			// Writes the value back, so after the first render the session always holds one, even
			// when it came from configuration.
			getDIFSession().addAttribute("MaxDocumentSize", maxInSession);
			getDIFSession().addAttribute("INVALID_BROWSER_ACCEPTED", true);

			String idDocumentParam = getUploadDocumentParam();

			// A null or empty attribute falls back to docEntry. This becomes the component's
			// formDocumentParam, while a whitespace-only value is passed through unchanged.
			if ((StringUtils.isEmpty(getUploadDocumentParam()))) {
				idDocumentParam = "docEntry";
			}

			// The form-submit parameters, then the extraParams attribute. Example: stage S1, uploadEvent up and
			// extraParams a=1 give _formsubmitstage=S1&_formsubmitname=up&a=1. An unset stage or
			// event appears as the text null.
			StringBuffer allExtraParams = new StringBuffer();
			allExtraParams.append("_formsubmitstage=" + getStage());
			allExtraParams.append("&");
			allExtraParams.append("_formsubmitname=" + getUploadEvent());
			if (StringUtils.isNotBlank(getExtraParams())) {
				allExtraParams.append("&");
				allExtraParams.append(getExtraParams());
			}

			String downloadDocument = "";
			// Example: downloadDocumentId 42 makes a doc link on the stage with parameter
			// docID=42. Otherwise the parameter is _event= followed by downloadEvent.
			if (getDownloadDocumentId() != null) {
				downloadDocument = HttpUtils.getBaseURL() + HttpUtils.getStageLink(getStage(), "doc", "docID=" + getDownloadDocumentId());
			} else {
				downloadDocument = HttpUtils.getBaseURL() + HttpUtils.getStageLink(getStage(), "doc", "_event=" + getDownloadEvent());
			}

			// The upload URL is the bare stage link; the form-submit parameters reach the
			// component separately as extraParams.
			String uploadDocument = HttpUtils.getBaseURL() + HttpUtils.getStageLink(getStage());

			//identificador global das chamadas
			contributions.add(new JavaScriptDocumentContribution(ScriptletScope.HEAD, " var extvar_identityCardApplet;\n"));

			// showIdentityCard creates a new component on every call and keeps it in
			// extvar_identityCardApplet, the global declared in the HEAD contribution above.
			StringBuffer script = new StringBuffer();

			script.append(" showIdentityCard = function(params){\n");
			script.append("     extvar_identityCardApplet = Ext.create('dif.ui.IdentityCardApplet',{\n");
			script.append("     title: '" + StringEscapeUtils.escapeJavaScript(getTitle()) + "',\n");
			script.append("     sessionId: '" + this.pageContext.getSession().getId() + "',\n");
			script.append("     logLevel:'" + DIFStartupConfiguration.getLogLevel() + "',\n");
			script.append("     downloadURL: '" + downloadDocument + "',\n");
			script.append("     uploadURL: '" + uploadDocument + "',\n");
			script.append("     formDocumentParam: '" + idDocumentParam + "',\n");
			// Each callback entry is added only when non-blank, and the function name is written
			// as a double-quoted string.
			if (StringUtils.isNotBlank(getSuccesCallBackFunc())) {
				script.append("     succesCallBackFunc:\"" + getSuccesCallBackFunc() + "\",\n");
			}
			if (StringUtils.isNotBlank(getFailureCallBackFunc())) {
				script.append("     failureCallBackFunc:\"" + getFailureCallBackFunc() + "\",\n");
			}
			
			// Kept as the last property, with no trailing comma, because every property before it
			// ends with one.
			script.append("     extraParams:'" + StringEscapeUtils.escapeJavaScript(allExtraParams.toString()) + "'\n");

			script.append("});\n");
			script.append(" extvar_identityCardApplet.show(params);\n");
			script.append("}\n");

			JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution("callIdentityCardApplet");
			// Registered under the id callIdentityCardApplet in ON_LOAD scope, so the function is
			// defined when the page loads.
			contribution.setScope(ScriptletScope.ON_LOAD);
			contribution.addJavaScriptSnippet(script.toString());
			contributions.add(contribution);

			AbstractWebUIJavascriptExtImpl extGen = (AbstractWebUIJavascriptExtImpl) getWebUIJavascriptAPI().getAPIImpl();
			// Adds the Ext base script for the current web UI mode, which the Ext.create call in
			// the snippet needs.
			contributions.addAll(extGen.getExtLib(ExtDependencyLibs.ExtBaseScript, getWebUIModeDescriptor()));

			// The application version is added as a query parameter on each script URL.
			contributions.add(new JavaScriptDocumentContribution("deployJava", "https://www.java.com/js/deployJava.js?v=" + HttpUtils.getVersion()));

			contributions.add(new JavaScriptDocumentContribution("identityCardAppletJS", "js/identityCard.js?v=" + HttpUtils.getVersion()));

			// Only language pt gets a locale script; its contribution id ends with the language as
			// returned.
			if ("pt".equalsIgnoreCase(getLanguage())) {
				contributions.add(new JavaScriptDocumentContribution("identityCardAppletJSLocale" + getLanguage(), "js/identityCard-pt_PT.js?v=" + HttpUtils.getVersion()));
			}

			getContributions().addContributions(contributions);
		} catch (Exception e) {
			throw new JspException("Could not write to the page!", e);
		}
		// Returns the parent tag's result only after the contributions have been added.
		return super.doEndTag();
	}

	/**
	 * @return the downloadDocumentId
	 */
	public String getDownloadDocumentId() {
		return downloadDocumentId;
	}

	/**
	 * @return the downloadEvent
	 */
	public String getDownloadEvent() {
		return downloadEvent;
	}

	/**
	 * @return the extraParams
	 */
	public String getExtraParams() {
		return extraParams;
	}

	/**
	 * @return the failureCallBackFunc
	 */
	public String getFailureCallBackFunc() {
		return failureCallBackFunc;
	}
	
	/**
	 * @return the stage
	 */
	public String getStage() {
		return stage;
	}

	/**
	 * @return the succesCallBackFunc
	 */
	public String getSuccesCallBackFunc() {
		return succesCallBackFunc;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the uploadDocumentParam
	 */
	public String getUploadDocumentParam() {
		return uploadDocumentParam;
	}

	/**
	 * @return the uploadEvent
	 */
	public String getUploadEvent() {
		return uploadEvent;
	}

	/**
	 * @param downloadDocumentId
	 *            the downloadDocumentId to set
	 */
	public void setDownloadDocumentId(String downloadDocumentId) {
		// Any non-null value takes precedence, including an empty string, which yields docID= with
		// no value.
		this.downloadDocumentId = downloadDocumentId;
	}

	/**
	 * @param downloadEvent
	 *            the downloadEvent to set
	 */
	public void setDownloadEvent(String downloadEvent) {
		this.downloadEvent = downloadEvent;
	}

	/**
	 * @param extraParams
	 *            the extraParams to set
	 */
	public void setExtraParams(String extraParams) {
		// Appended after the two form-submit parameters only when not blank, and escaped with them
		// as one JavaScript string.
		this.extraParams = extraParams;
	}

	/**
	 * @param failureCallBackFunc
	 *            the failureCallBackFunc to set
	 */
	public void setFailureCallBackFunc(String failureCallBackFunc) {
		this.failureCallBackFunc = failureCallBackFunc;
	}

	/**
	 * @param stage
	 *            the stage to set
	 */
	public void setStage(String stage) {
		// Used for both URLs and as the _formsubmitstage value.
		this.stage = stage;
	}

	/**
	 * @param succesCallBackFunc
	 *            the succesCallBackFunc to set
	 */
	public void setSuccesCallBackFunc(String succesCallBackFunc) {
		// Written verbatim into the script as the name string of the success callback.
		this.succesCallBackFunc = succesCallBackFunc;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param uploadDocumentParam
	 *            the uploadDocumentParam to set
	 */
	public void setUploadDocumentParam(String uploadDocumentParam) {
		// Null or empty means the component uses docEntry.
		this.uploadDocumentParam = uploadDocumentParam;
	}

	/**
	 * @param uploadEvent
	 *            the uploadEvent to set
	 */
	public void setUploadEvent(String uploadEvent) {
		this.uploadEvent = uploadEvent;
	}
}
