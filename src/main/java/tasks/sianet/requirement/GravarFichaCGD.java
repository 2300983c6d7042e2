/*
 * Saves the CGD form for the registration held in the session. init must run before run: it reads
 * the request attributes "tomeiConhecimento" and "autorizaEnvioWSCGD", loads the student, the
 * course and any stored print document of type MODELO, and builds the FichaCGDData that run
 * renders. run renders a PDF only when the student acknowledged the form, and stores it as a print
 * document. When the CGD configuration is active, it also copies the consent checkbox into the
 * session and writes it as "S" or "N" on the matching MatriculasSiaOpt row. Each run that does not
 * throw ends by redirecting to service "INDSP", stage 4.
 */
package tasks.sianet.requirement;

import controller.exceptions.TaskException;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServletResponse;

import model.cse.dao.AlunoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.FichaCGDData;
import model.sia.dao.FichaCGDHome;
import model.sia.dao.FichaCGDPDFHome;
import model.sia.dao.SIAFactoryHome;

import modules.requirements.implementation.sianet.dadoscgd.RequirementImpl;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.sia_optico.MatriculasSiaOpt;

import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.sianet.data.SessionMatricula;

import util.io.FileUtil;
import util.pdf.PDFDocument;

public class GravarFichaCGD extends	BaseGravar {

	/**
	 * Document type used in init to look up the stored print document; initNewDocImp writes the
	 * same literal as the id of a new one.
	 */
	public static String MODELO = "MODELO_CGD";
	/**
	 * Raw checkbox value from the request; run treats only "on" as consent and anything else, null
	 * included, as refusal.
	 */
	private String autorizaEnvioWSCGD;
	private  CursoData  cursoData = null;	
	private  AlunoData  dadosAluno = null;
	/**
	 * A null here means init found no stored document for this registration, so setPDFIntoBD
	 * inserts a new one instead of updating.
	 */
	public DocumentosImprimirData docImp = null;
	private FichaCGDData fichaAluno = null;
	public SessionMatricula matricula = null;
	public DIFRequest req = null;
	RequirementImpl requirement = new RequirementImpl();
	public HttpServletResponse res = null;
	/**
	 * Only the exact value "S" makes run render and store the PDF.
	 */
	private  String  tomeiConhecimento;
	
	/**
	 * The identifier is the registration code followed by the school-year code, joined as text.
	 * The returned path is the temporary file that run stores and then deletes.
	 */
	private String createPDF(FichaCGDPDFHome factPDF, FichaCGDData ficha) throws IOException{
		String identifier = super.getSessionMatricula().getCdMatricula()+super.getSessionMatricula().getCdLectivo();
		PDFDocument<FichaCGDHome, FichaCGDData> pdfDocument = new PDFDocument<FichaCGDHome, FichaCGDData>();
		return pdfDocument.createPDF(FichaCGDPDFHome.getHome(), ficha, identifier, "CGD43.pdf", false, false);
	}

	public String getAutorizaEnvioWSCGD() {
		return autorizaEnvioWSCGD;
	}
	public CursoData getCursoData() {
		return cursoData;
	}	
	public AlunoData getDadosAluno() {
		return dadosAluno;
	}
	public DocumentosImprimirData getDocImp() {
		return docImp;
	}
	public FichaCGDData getFichaAluno() {
		return fichaAluno;
	}
	public SessionMatricula getMatricula() {
		return matricula;
	}
	@Override
	public String getRequirementId(){
		return requirementId;
	}
	
	public String getTomeiConhecimento() {
		return tomeiConhecimento;
	}
	
	/**
	 * Codes are parsed as numbers here, so a non-numeric course or student code raises
	 * NumberFormatException. That exception and SQLException both surface as TaskException, so the
	 * method either returns true or throws.
	 */
	public boolean init(){
		super.init();
		req = getContext().getDIFRequest();
		AlunoData aluno = new AlunoData();
		CursoData curso = new CursoData();
		DocumentosImprimirData newDocImp = new DocumentosImprimirData();
		setTomeiConhecimento(req.getStringAttribute("tomeiConhecimento"));
		setAutorizaEnvioWSCGD(req.getStringAttribute("autorizaEnvioWSCGD"));
		try {
			// The session codes are kept as strings and parsed back on the next lines, where the
			// course code becomes an Integer and the student code a Long.
			setCodigoAluno(super.getSessionMatricula().getCdAluno().toString());
			setCodigoCurso(super.getSessionMatricula().getCdCurso().toString());
			aluno = CSEFactoryHome.getFactory().getAluno(Integer.valueOf(getCodigoCurso()), Long.valueOf(getCodigoAluno()));
			setDadosAluno(aluno);
			curso = CSEFactoryHome.getFactory().getCurso(Integer.valueOf(getCodigoCurso()));
			setCursoData(curso);
			// Whatever this lookup returns decides insert or update later in setPDFIntoBD.
			newDocImp = SIAFactoryHome.getFactory().getDocumentosImprimirByMatriculaCDLectivoId(super.getSessionMatricula().getCdLectivo(), super.getSessionMatricula().getCdMatricula(), MODELO);
			setDocImp(newDocImp);
			// The PDF is rendered from the student's and course's data.
			initFichaCGDData();
			return true;
		} catch (NumberFormatException e) {
			throw new TaskException("Erro em DadosPessoaisAluno .",e);
		} catch (SQLException e) {
			throw new TaskException("Erro em DadosPessoaisAluno .",e);
		}
	}
	
	private void initFichaCGDData() {
		// Needs setCursoData to have run first, because it reads the course's degree code. The
		// semester is passed as text, so 2 becomes "2".
		FichaCGDData fCGD = new FichaCGDData(getDadosAluno(), getCursoData(), null, null, "NR_BI", getCursoData().getCdGrauForm(), super.getSessionMatricula().getAnoSemestre() + "");
		setFichaAluno(fCGD);
	}


	/**
	 * Builds the key of a new print document from the session's school year and registration, with
	 * the same id as MODELO.
	 */
	private void initNewDocImp() {
		docImp = new DocumentosImprimirData();
		docImp.setCdLectivo(super.getSessionMatricula().getCdLectivo());
		docImp.setCdMatricula(super.getSessionMatricula().getCdMatricula().toString());
		docImp.setId("MODELO_CGD");
	}
	
	@Override
	public boolean run(){
		try{
			super.run();
			// When the value is not "S", no PDF is made and the stored document stays as it was.
			if ("S".equals(getTomeiConhecimento())){
				String fileName = "";
				FichaCGDPDFHome factPDF = FichaCGDPDFHome.getHome();
				FichaCGDData ficha = getFichaAluno();
				fileName = createPDF(factPDF, ficha);
				// The PDF file is temporary. It is stored in the database and then deleted, whether
				// storing succeeds or throws.
				try {
					setPDFIntoBD(fileName);
				} finally {
					FileUtil.deleteFile(fileName);
				}
			}
			// The consent is saved only when the CGD configuration is active; otherwise the
			// session flag and the row are left untouched.
			if(CGDISConfigurations.getInstance().getActive()){
				if("on".equals(autorizaEnvioWSCGD))
					super.getSessionMatricula().setAutorizaEnvioWSCGD(true);
				else
					super.getSessionMatricula().setAutorizaEnvioWSCGD(false);
				try {
					// A failure in this block, the registration not found included, ends the task
					// with an error instead of the redirect below.
					ISIGESInstance sigesInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getSIGESInstance(null);
					Query<MatriculasSiaOpt>  query =  sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet().query();
					query = query.addFilter(new Filter("id.codeLectivo",FilterType.EQUALS,getSessionMatricula().getCdLectivo()));
					query = query.addFilter(new Filter("id.numberMatricula",FilterType.EQUALS,getSessionMatricula().getCdMatricula() + ""));
					// Picks the single row matching both the school year and the registration
					// number, the latter compared as text.
					MatriculasSiaOpt matricula = query.singleValue();
					// Writes the session flag as "S" when true and "N" when false.
					matricula.setPermiteEnvioDadosCgd(getSessionMatricula().getAutorizaEnvioWSCGD() ? "S" : "N");
					sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet().update(matricula);
				} catch (Exception e1) {
					e1.printStackTrace();
					throw new TaskException("Erro em DadosPessoaisAluno .",e1);
				} 
			}
		} catch (IOException e) {
			throw new TaskException("Erro em DadosPessoaisAluno .",e);
		} catch (NumberFormatException e) {
			throw new TaskException("Erro em DadosPessoaisAluno .",e);
		}
		
		// The redirect is reached only when nothing above threw.
		DIFRedirection redirection = getContext().getDIFRequest().getDefaultRedirector();
		redirection.setService("INDSP");
		redirection.setStage((short) 4);
		getContext().getDIFRequest().setRedirection(redirection);		
		return true;
	}	
	
		
	
	public void setAutorizaEnvioWSCGD(String autorizaEnvioWSCGD) {
		this.autorizaEnvioWSCGD = autorizaEnvioWSCGD;
	}
	public void setCursoData(CursoData cursoData){
		this.cursoData = cursoData;
	}
	public void setDadosAluno(AlunoData dadosAluno) {
		this.dadosAluno = dadosAluno;
	}
	public void setDocImp(DocumentosImprimirData docImp) {
		this.docImp = docImp;
	}
	public void setFichaAluno(FichaCGDData fichaAluno){
		this.fichaAluno = fichaAluno;
	}
	public void setMatricula(SessionMatricula matricula) {
		this.matricula = matricula;
	}
	/**
	 * Reads the whole temporary file into the print document. The stream is closed before a
	 * SQLException is rethrown, and at the end on success.
	 */
	private void setPDFIntoBD(String fileName) throws IOException{
		// The stream is handed to docImp and is closed after the insert or update has used it,
		// or failed.
		FileInputStream tempIs = new FileInputStream(fileName);
		if (docImp == null){
			initNewDocImp();
			docImp.setDocumento(tempIs);
			try {
				SIAFactoryHome.getFactory().insertDocumentosImprimir(docImp);
			} catch (SQLException e) {
				tempIs.close();
				throw new TaskException("Erro em DadosPessoaisAluno .",e);
			}
		}
		else{
			docImp.setDocumento(tempIs);
			try {
				SIAFactoryHome.getFactory().updateDocumentosImprimir(docImp);
			} catch (SQLException e) {
				tempIs.close();
				throw new TaskException("Erro em DadosPessoaisAluno .",e);
			}
		}
		tempIs.close();	
	}
	@Override
	public void setRequirementId(){
		// The requirement id is the name reported by RequirementImpl.
		requirementId = requirement.getName();
	}
	
	public void setTomeiConhecimento(String tomeiConhecimento) {
		this.tomeiConhecimento = tomeiConhecimento;
	}
	
	public void validator() throws controller.exceptions.TaskException {
		super.validator();
	}
}
