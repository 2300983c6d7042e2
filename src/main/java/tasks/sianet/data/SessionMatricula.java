package tasks.sianet.data;

import java.sql.SQLException;

import model.cse.dao.AlunoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.HistAlunoData;
import model.sia.dao.MatriculaData;
import model.sia.dao.SIAFactoryHome;

/**
 * The registration an enrolment step works on, kept in the session: student, course, registration
 * number and year, the student's identification number, the previous year's history, its kind, cycle
 * and curricular year, whether classes are being chosen by an enrolled student, and whether the
 * student lets the data go to CGD.
 */
public class SessionMatricula {

	private Long cdAluno;
	private Integer cdCurso;
	private Long cdMatricula;
	private String cdLectivo;
	private String identificacaoAluno;
	private HistAlunoData historicoAnterior;
	private boolean tipoMatricula;
	private boolean reinscricao;
	private String ciclo;
	private Integer anoSemestre;
	private boolean escolhaTurmasInscri;
	private boolean autorizaEnvioWSCGD;

	/**
	 * The student's registration in the year and period, or null when there is none. modular (enrolment
	 * by ECTS modules) and lang are not read by these steps.
	 */
	public static SessionMatricula loadSessionObject(Long cdAluno, Integer cdCurso, String anoLectivo, String periodo, boolean modular, String lang)
			throws SQLException {
		MatriculaData matricula = SIAFactoryHome.getFactory().getMatricula(cdAluno, cdCurso, anoLectivo, periodo, lang);
		if (matricula == null)
			return null;
		SessionMatricula session = new SessionMatricula();
		session.cdAluno = cdAluno;
		session.cdCurso = cdCurso;
		session.cdMatricula = Long.valueOf(matricula.getCdMatricula());
		session.cdLectivo = matricula.getCdLectivo();
		AlunoData aluno = CSEFactoryHome.getFactory().getAluno(cdCurso, cdAluno);
		session.identificacaoAluno = aluno == null ? null : aluno.getNrBi();
		session.historicoAnterior = CSEFactoryHome.getFactory().getHistAlunoAnterior(anoLectivo, cdCurso, cdAluno);
		session.tipoMatricula = "M".equals(matricula.getTpMatricula());
		session.reinscricao = "S".equals(matricula.getReinscricao());
		session.ciclo = matricula.getCiclo();
		session.anoSemestre = matricula.getCdASCur().isEmpty() ? null : Integer.valueOf(matricula.getCdASCur());
		session.autorizaEnvioWSCGD = "S".equals(matricula.getPermiteEnvioDadosCgd());
		return session;
	}

	public Long getCdAluno() {
		return cdAluno;
	}

	public Integer getCdCurso() {
		return cdCurso;
	}

	public Long getCdMatricula() {
		return cdMatricula;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getIdentificacaoAluno() {
		return identificacaoAluno;
	}

	public HistAlunoData getHistoricoAnterior() {
		return historicoAnterior;
	}

	/** True for a first registration (M), false for one of an enrolled student (I). */
	public boolean isTipoMatricula() {
		return tipoMatricula;
	}

	public boolean isReinscricao() {
		return reinscricao;
	}

	public String getCiclo() {
		return ciclo;
	}

	public Integer getAnoSemestre() {
		return anoSemestre;
	}

	public boolean getEscolhaTurmasInscri() {
		return escolhaTurmasInscri;
	}

	public void setEscolhaTurmasInscri(boolean escolhaTurmasInscri) {
		this.escolhaTurmasInscri = escolhaTurmasInscri;
	}

	public boolean getAutorizaEnvioWSCGD() {
		return autorizaEnvioWSCGD;
	}

	public void setAutorizaEnvioWSCGD(boolean autorizaEnvioWSCGD) {
		this.autorizaEnvioWSCGD = autorizaEnvioWSCGD;
	}
}
