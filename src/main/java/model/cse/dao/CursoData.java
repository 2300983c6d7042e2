package model.cse.dao;

/**
 * A course: its code and name, its price table (for fees), its institution, its degree (code and
 * name); the official code and the teaching establishment's code are not kept, so they stay null.
 */
public class CursoData {

	private String cdCurso = null;
	private String nmCurso = null;
	private String cdTabPre = null;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}

	/** The course's price table (for fees). */
	public String getCdTabPre() {
		return cdTabPre;
	}

	public void setCdTabPre(String cdTabPre) {
		this.cdTabPre = cdTabPre;
	}

	private String cdInstituic = null;
	private String dsInstituic = null;
	private String cdGrau1 = null;
	private String cdGrau1Form = null;
	private String cdGrauForm = null;
	private String codOficial = null;
	private String cdEstEnsino = null;

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String cdInstituic) {
		this.cdInstituic = cdInstituic;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}

	public String getCdGrau1() {
		return cdGrau1;
	}

	public void setCdGrau1(String cdGrau1) {
		this.cdGrau1 = cdGrau1;
	}

	public String getCdGrau1Form() {
		return cdGrau1Form;
	}

	public void setCdGrau1Form(String cdGrau1Form) {
		this.cdGrau1Form = cdGrau1Form;
	}

	public String getCdGrauForm() {
		return cdGrauForm;
	}

	public void setCdGrauForm(String cdGrauForm) {
		this.cdGrauForm = cdGrauForm;
	}

	public String getCodOficial() {
		return codOficial;
	}

	public void setCodOficial(String codOficial) {
		this.codOficial = codOficial;
	}

	public String getCdEstEnsino() {
		return cdEstEnsino;
	}

	public void setCdEstEnsino(String cdEstEnsino) {
		this.cdEstEnsino = cdEstEnsino;
	}
}
