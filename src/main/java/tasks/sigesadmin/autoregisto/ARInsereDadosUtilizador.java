/*
 * Builds the self-registration page. Each run clears earlier self-registration session values and
 * lists the profiles the user may register under. It also writes task attributes, error and
 * configuration values, and an alert into the response. init copies the error id, alert text and
 * existing-users list from the request into fields, and run's write steps read those fields, so
 * init must run before run. loadFormulaOptions is the AJAX entry point that
 * buildListAjaxMethodsAvailable advertises. It calls init itself and returns, for a chosen group
 * id, the new-users setting of that group's login formula.
 */
package tasks.sigesadmin.autoregisto;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import model.sigesadmin.dao.autoregisto.AutoRegistoFactory;
import model.sigesadmin.dao.autoregisto.AutoRegistoFactoryHome;
import model.sigesadmin.dao.autoregisto.LoginFormulaData;
import model.transferobjects.IMGroup;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.siges.entities.config.NetpaConfiguration;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.SigesNetSessionKeys;
import tasks.core.GroupConstants;
import tasks.modules.DIFModules;
import tasks.sigesadmin.autoregisto.data.FormulasOptions;
import tasks.taskexceptions.sigesadmin.autoregisto.AutoRegistoException;

public class ARInsereDadosUtilizador extends DIFBusinessLogic {

    private String alertMessage        = null;

    private String errorMessageId      = null;

    private String utilExistente = null;

    /**
     * Set from the request in init; it is sent back only on the already-registered redirect path
     * in writeAlertMessage.
     */
    private String utilizadoresExistentes = null;

    /**
     * The client looks up callable AJAX methods by attribute, so the method name is both the
     * attribute name and its value.
     */
    private void buildListAjaxMethodsAvailable( Document dom ) {

        Element root = dom.getDocumentElement();
        Element rootElement = dom.createElement("AjaxMethods");

        root.appendChild(rootElement);

        rootElement.setAttribute("loadFormulaOptions", "loadFormulaOptions");

    }

    /**
     * Each formula row becomes an L option only when its matching configuration flag is exactly
     * the string "true". A null flag or any other text hides that profile.
     */
    public void buildSelectableOptions( Document dom ) {

        Element root = dom.getDocumentElement();

        Element rootElement = dom.createElement( "SelectablePerfis" );
        root.appendChild(rootElement);

        Element elementLine = null;
        try {

            ArrayList<LoginFormulaData> listFormula = getAllLoginFormulas();

            for (int i=0; i<listFormula.size(); i++) {

                LoginFormulaData lfd = listFormula.get(i);

                   // a profile is only offered when self-registration is enabled for its group
                   if (("true".equals(NetpaConfiguration.getInstance().getPermiteAutoRegistoAlunos())    && lfd.getGroupID().equals("3")) ||
                       ("true".equals(NetpaConfiguration.getInstance().getPermiteAutoRegistoFuncionarios())  && lfd.getGroupID().equals("6")) ||
                       ("true".equals(NetpaConfiguration.getInstance().getPermiteAutoRegistoDocentes())  && lfd.getGroupID().equals("7")) ||
                       ("true".equals(NetpaConfiguration.getInstance().getPermiteAutoRegistoCandidatos())  && lfd.getGroupID().equals("5")) ) {

                    elementLine = dom.createElement( "L" );
                    rootElement.appendChild(elementLine);

                    elementLine.setAttribute("groupName", lfd.getGroupName());
                    elementLine.setAttribute("groupId",   lfd.getGroupID());
                }
            }

            // Users with an incomplete registration also get the DIFUSER group as an option, which
            // does not come from the formula list.
            if ( checksIfItsIncomplete() )
            {
                IMGroup imGroup = DIFModules.identityManager().group().getById( GroupConstants.DIFUSER_IDENTIFIER );
                elementLine = dom.createElement( "L" );
                rootElement.appendChild(elementLine);
                elementLine.setAttribute("groupName", imGroup.getName());
                elementLine.setAttribute("groupId",   imGroup.getGroupId().toString());
            }

        }catch(Exception e) {
            // Any failure, including a database error or a missing group, is rethrown as
            // AutoRegistoException carrying the current request.
            throw new AutoRegistoException( e.getMessage(), e, this.getContext().getDIFRequest() );
        }
    }

    /**
     * True only when a user is present, logged in, and belongs to the incomplete-registration
     * group.
     */
    private boolean checksIfItsIncomplete()
    {
        boolean res = false;

        if ( (getContext().getDIFUser() != null) && getContext().getDIFUser().isUserLogged() && getContext().getDIFUser().getGroupId().equals( GroupConstants.USER_REGISTO_INCOMPLETO_IDENTIFIER ) )
        {
            res = true;
        }

        return res;
    }

    /**
     * Run starts by dropping every self-registration value a previous attempt may have left in the
     * session.
     */
    private void cleanSessionValues() {

        DIFSession objSession = getContext().getDIFSession();

        objSession.removeValue(SigesNetSessionKeys.AR_CD_ALUNO);
        objSession.removeValue(SigesNetSessionKeys.AR_CD_CURSO);
        objSession.removeValue(SigesNetSessionKeys.AR_CD_CANDIDATO);
        objSession.removeValue(SigesNetSessionKeys.AR_CD_LECTIVO);
        objSession.removeValue(SigesNetSessionKeys.AR_CD_FUNCIONARIO);
        objSession.removeValue(SigesNetSessionKeys.AR_GROUP_ID);
        objSession.removeValue(SigesNetSessionKeys.AR_USERNAME);
        objSession.removeValue(SigesNetSessionKeys.AR_PASSWORD);
        objSession.removeValue(SigesNetSessionKeys.AR_MORADAS_DECOY);
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public ArrayList<LoginFormulaData> getAllLoginFormulas() throws SQLException {

        AutoRegistoFactory registoFact = AutoRegistoFactoryHome.getFactory();
        return registoFact.getAllLoginFormulas();

    }

    public String getErrorMessageId() {
        return errorMessageId;
    }

    private LoginFormulaData getLoginFormula( String cdGrupo ) throws SQLException {
        AutoRegistoFactory registoFact = AutoRegistoFactoryHome.getFactory();
        // A non-numeric group id fails here with NumberFormatException rather than SQLException.
        return registoFact.getLoginFormulaById( Integer.parseInt( cdGrupo ) );
    }

    public String getUtilExistente() {
        return utilExistente;
    }

    public String getUtilizadoresExistentes() {
        return utilizadoresExistentes;
    }

    /**
     * Never fails and always returns true; absent request attributes simply leave the fields null.
     */
    public boolean init() {

        DIFRequest request = this.getContext().getDIFRequest();

        this.setErrorMessageId( request.getStringAttribute("errorMessageId") );
        this.setAlertMessage( request.getStringAttribute("alertMsg") );
        this.setUtilizadoresExistentes( request.getStringAttribute( ARPerguntasVerificacao.UTILIZADORES_EXISTENTES ) );

        return true;
    }

    public void loadFormulaOptions( HttpServletRequest request, Document dom ) {

        // The AJAX call does not go through run, so init is called here to refill the fields
        // before validation; the validator's result is not used.
        if ( init() ) {
            validator();
        }

        try {

            Element root = dom.getDocumentElement();

            String groupid = (String) request.getAttribute("group_id");
            String newUsers = null;

            // Incomplete users always get the NEW_USER option whatever group they chose. For the
            // DIFUSER group no formula is looked up and newUsers stays null. Any other group reads
            // the value from its formula.
            if ( checksIfItsIncomplete() )
            {
                newUsers = FormulasOptions.NEW_USER;
            } else
            {
                // A missing or non-numeric group_id throws NumberFormatException here, which is
                // not caught in this method.
                if ( Short.parseShort( groupid ) != GroupConstants.DIFUSER_IDENTIFIER.shortValue() )
                {
                    LoginFormulaData lfd = getLoginFormula( groupid );
                    newUsers = lfd.getNewusers();
                }
            }

            Element formulaElement = dom.createElement( "Formula" );
            root.appendChild( formulaElement );

            formulaElement.setAttribute( "formulaGroupId", groupid );
            formulaElement.setAttribute( "formulaNewUsers", newUsers );

        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /**
     * The session is cleared before anything is written, so the options and attributes below
     * reflect only this request.
     */
    public boolean run() {

        Document dom = this.getContext().getXMLDocument();

        this.cleanSessionValues();

        this.buildSelectableOptions(dom);

        this.writeFilterDataToXML(dom);

        writeTaskAttributes();

        writeAlertMessage();

        buildListAjaxMethodsAvailable( dom );

        return true;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setErrorMessageId(String errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    public void setUtilExistente(String utilExistente) {
        this.utilExistente = utilExistente;
    }

    public void setUtilizadoresExistentes(String utilizadoresExistentes) {
        this.utilizadoresExistentes = utilizadoresExistentes;
    }

    private void writeAlertMessage() {
        if (getAlertMessage()!=null) {
            // The existing users are sent for a password-recovery redirect only when three
            // conditions hold: the alert is the already-registered one, the redirect setting is
            // "true", and some users were detected. Otherwise the alert text is shown as a plain
            // alert.
            if (getAlertMessage().equals( ARPerguntasVerificacao.ALLREADY_REGISTERED )
                && "true".equals(NetpaConfiguration.getInstance().getRedirectRecuperacaoPasswordQuandoUserJaExiste())
                && StringUtils.isNotBlank( utilizadoresExistentes )) {
                getContext().putResponse( "detectadosUtilizadoresExistentes", utilizadoresExistentes );
            } else {
                getContext().putAlert( getAlertMessage() );
            }
        }

    }

    private void writeFilterDataToXML(Document dom) {

        Element root = dom.getDocumentElement();
        // The TaskAtributes element is always added, even when it ends up with no attributes.
        Element rootElement = dom.createElement( "TaskAtributes" );
        root.appendChild(rootElement);

        if (getUtilExistente()!=null) {
            rootElement.setAttribute("util_existente", getUtilExistente());
        }
    }

    private void writeTaskAttributes() {
        // A missing error id is sent as an empty string so the response key is always present.
        getContext().putResponse( "errorMessageId", getErrorMessageId() != null ? getErrorMessageId() : "" );
        getContext().putResponse("permiteAutoRegistoAlunos", NetpaConfiguration.getInstance().getPermiteAutoRegistoAlunos());
        getContext().putResponse("permiteAutoRegistoDocentes", NetpaConfiguration.getInstance().getPermiteAutoRegistoDocentes());
        getContext().putResponse("permiteAutoRegistoFuncionarios", NetpaConfiguration.getInstance().getPermiteAutoRegistoFuncionarios());
        getContext().putResponse("permiteAutoRegistoCandidatos", NetpaConfiguration.getInstance().getPermiteAutoRegistoCandidatos());
        getContext().putResponse("redirectRecuperacaoPasswordQuandoUserJaExiste", NetpaConfiguration.getInstance().getRedirectRecuperacaoPasswordQuandoUserJaExiste());
        // A configured recovery URL is used only when it is non-blank and contains "DIFTasks",
        // with "&nome=" appended so a user name can follow. Otherwise the built-in recovery stage
        // URL, ending in "userName=", is sent.
        if (StringUtils.isNotBlank(HTTPControllerConfiguration.getInstance().getRecoveryPasswordURL()) && HTTPControllerConfiguration.getInstance().getRecoveryPasswordURL().contains("DIFTasks")) {
            getContext().putResponse("recoveryPasswordStageUrl", HTTPControllerConfiguration.getInstance().getRecoveryPasswordURL() + "&nome=");
        } else {
            getContext().putResponse("recoveryPasswordStageUrl", "page?stage=passwordrecoverystage&followupstage=difhomestage&userName=");
        }
    }

}
