/*
 * Resolves the student, course, plan, branch and subject identifiers for a subject page, keeps
 * them in the session and redirects the request to a target task. init fills the five fields,
 * taking each one from its request attribute when present and otherwise from the value a previous
 * run left in the session. It also reads the requested redirect name. run relies on init having
 * filled those fields: it writes them back into the session and picks a ContextRedirect from the
 * map built in the constructor. Both methods report failure by tracing the exception message and
 * returning false.
 */
package tasks.csenet;

import controller.exceptions.TaskException;

import java.util.HashMap;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.SigesNetSessionKeys;
import tasks.contexts.ContextRedirect;
import tasks.contexts.PaginaDisciplinaContextInicializer;

public class PaginaDisciplina extends DIFBusinessLogic implements PaginaDisciplinaContextInicializer {

    // Constantes
    public static final String REDIRECT_DEFAULT = "default";
    public static final String REDIRECT_MAPA_AVAL = "mapaAvalDiscip";
    public static final String REDIRECT_LEQUE_OPCOES = "lequeOpcoesDiscip";
    public static final String REDIRECT_PRECEDENCIAS = "precedenciasDiscip";
    public static final String REDIRECT_EQUIVALENCIAS = "equivalenciasDiscip";
    public static final String REDIRECT_HORARIO = "horarioDiscip";
    public static final String REDIRECT_ESCOLHA_CURSO_PLANO_RAMO = "escolhaCursoPlanoRamo";

    // Instancia da disciplina do aluno
    private Long codAluno = null;

    private Integer codCurso = null;

    private Integer codPlano = null;

    private Integer codRamo = null;

    private Long codDiscip = null;

    private String ctxRedirect;

    /**
     * Maps each REDIRECT_* name to the application, service and stage of the task to open; only
     * these seven names are honoured as ctx_redirect values.
     */
    private HashMap<String, ContextRedirect> redirects = new HashMap<String, ContextRedirect>();

    /**
     * The leque and default entries share application "3" and service "118" and differ only in
     * stage, "2" versus "1".
     */
    public PaginaDisciplina() {
        redirects.put(REDIRECT_DEFAULT, new ContextRedirect("3", "118", "1"));
        redirects.put(REDIRECT_MAPA_AVAL, new ContextRedirect("3", "AVADI", "1"));
        redirects.put(REDIRECT_EQUIVALENCIAS, new ContextRedirect("3", "119", "1"));
        redirects.put(REDIRECT_HORARIO, new ContextRedirect("11", "170", "1"));
        redirects.put(REDIRECT_LEQUE_OPCOES, new ContextRedirect("3", "118", "2"));
        redirects.put(REDIRECT_PRECEDENCIAS, new ContextRedirect("3", "120", "1"));
        redirects.put(REDIRECT_ESCOLHA_CURSO_PLANO_RAMO, new ContextRedirect("3", "117", "4"));
    }

    public boolean init() {

        DIFTrace objTrace = getContext().getDIFTrace();
        DIFRequest request = getContext().getDIFRequest();
        DIFSession objSession = getContext().getDIFSession();

        try {

            // The request attribute takes precedence over the session. When both are missing the
            // field stays null and init still returns true. A session value of another type makes
            // the cast throw ClassCastException, which the catch below handles.
            if (request.getAttribute("cd_aluno") != null) {
                setCodAluno(request.getLongAttribute("cd_aluno"));
            } else {
                setCodAluno((Long) objSession.getValue(SigesNetSessionKeys.CD_ALUNO_CTX_DISCIP));
            }

            // Unlike the other identifiers, cod_curso is parsed from the attribute's text, so a
            // non-numeric value throws NumberFormatException and init returns false.
            if (request.getAttribute("cod_curso") != null) {
                setCodCurso(Integer.valueOf(request.getAttribute("cod_curso").toString()));
            } else {
                setCodCurso((Integer) objSession.getValue(SigesNetSessionKeys.CD_CURSO_CTX_DISCIP));
            }

            if (request.getAttribute("cd_plano") != null) {
                setCodPlano(request.getIntegerAttribute("cd_plano"));
            } else {
                setCodPlano((Integer) objSession.getValue(SigesNetSessionKeys.CD_PLANO_CTX_DISCIP));
            }

            if (request.getAttribute("cd_ramo") != null) {
                setCodRamo(request.getIntegerAttribute("cd_ramo"));
            } else {
                setCodRamo((Integer) objSession.getValue(SigesNetSessionKeys.CD_RAMO_CTX_DISCIP));
            }

            if (request.getAttribute("cd_discip") != null) {
                setCodDiscip(request.getLongAttribute("cd_discip"));
            } else {
                setCodDiscip((Long) objSession.getValue(SigesNetSessionKeys.CD_DISCIP_CTX_DISCIP));
            }

            // This value is read on every request and never taken from the session, so a request
            // without ctx_redirect leaves it null and run falls back to the default entry.
            ctxRedirect = request.getStringAttribute("ctx_redirect");

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 0);
        }
        return false;
    }

    @Override
    public void validator() throws TaskException {
    }

    public boolean run() {
        boolean result = true;
        DIFTrace objTrace = this.getContext().getDIFTrace();
        DIFRequest request = this.getContext().getDIFRequest();
        DIFSession objSession = this.getContext().getDIFSession();

        try {

            // Storing the resolved values lets a later request that omits the parameters reuse
            // them through init's session fallback.
            objSession.putValue(SigesNetSessionKeys.CD_CURSO_CTX_DISCIP, getCodCurso());
            objSession.putValue(SigesNetSessionKeys.CD_PLANO_CTX_DISCIP, getCodPlano());
            objSession.putValue(SigesNetSessionKeys.CD_RAMO_CTX_DISCIP, getCodRamo());
            objSession.putValue(SigesNetSessionKeys.CD_ALUNO_CTX_DISCIP, getCodAluno());
            objSession.putValue(SigesNetSessionKeys.CD_DISCIP_CTX_DISCIP, getCodDiscip());
            objSession.putValue(SigesNetSessionKeys.TOPO_PAGINA_CTX_DISCIP, "areaSuperiorDisciplina.jsp");

            // A null or unknown name selects REDIRECT_DEFAULT. For example, "horarioDiscip" yields
            // application 11, service "170", stage 1, while "abc" yields application 3, service
            // "118", stage 1.
            String redirectKey = (ctxRedirect != null && redirects.containsKey(ctxRedirect) ? ctxRedirect : REDIRECT_DEFAULT);

            this.doContextRedirect(request, this.redirects.get(redirectKey));
        } catch (Exception e) {
            e.printStackTrace();
            objTrace.doTrace("...." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
            result = false;
        }
        return result;
    }

    /**
     * Direciona para a proxima tarefa conforme a configuracao de redirect
     *
     * @param difRequest
     * @param redirect
     * @throws Exception
     */
    private void doContextRedirect(DIFRequest difRequest, ContextRedirect redirect) throws Exception {
        // Application and stage are held as strings and parsed with Short.valueOf here, so a
        // non-numeric value throws NumberFormatException, which reaches run's catch and makes it
        // return false. The service is passed through unchanged.
        DIFRedirection difRedirect = difRequest.getDefaultRedirector();
        difRedirect.setApplication(Short.valueOf(redirect.getApplication()));
        difRedirect.setService(redirect.getService());
        difRedirect.setStage(Short.valueOf(redirect.getStage()));
        difRequest.setRedirection(difRedirect);
    }

    /* ***********************************************************
     * Metodos Getters e Setters
     * *********************************************************** */

    public Long getCodAluno() {
        return codAluno;
    }

    /**
     * init calls this with either the request value or the session value, which may be null, and
     * run stores whatever is held here back into the session.
     */
    public void setCodAluno(Long codAluno) {
        this.codAluno = codAluno;
    }

    public Integer getCodCurso() {
        return codCurso;
    }

    public void setCodCurso(Integer codCurso) {
        this.codCurso = codCurso;
    }

    public Long getCodDiscip() {
        return codDiscip;
    }

    public void setCodDiscip(Long codDiscip) {
        this.codDiscip = codDiscip;
    }

    public Integer getCodPlano() {
        return codPlano;
    }

    public void setCodPlano(Integer codPlano) {
        this.codPlano = codPlano;
    }

    public Integer getCodRamo() {
        return codRamo;
    }

    public void setCodRamo(Integer codRamo) {
        this.codRamo = codRamo;
    }
}
