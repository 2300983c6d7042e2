/*
 * Carries one enrolled subject as String properties, in the lists that
 * InscricaoOracleHome.findByAlunoLectivo returns through CSEFactory; it has no logic beyond
 * getters and setters.
 */
package model.cse.dao;

/** A subject a student is enrolled in, in a year: its duration, course, plan and branch, curricular year, name, and the classes (by type: T, P, TP, L, E, O, C, S; the last four and the mother subject are not kept, so they stay null). */
public class InscricaoData {

	/**
	 * No field has an initializer, so each starts at Java's default of null and a getter returns
	 * null until its setter runs. Numeric codes are held as text and compare as strings, so "9"
	 * sorts after "10".
	 */
	private String cdDiscip;
	private String cdDuracao;
	private String cdCurDis;
	private String dsDiscip;
	private String abrevDiscip;
	/**
	 * Each class type has its own field and is set and read on its own, so a caller must check all
	 * eight to find every class of the subject.
	 */
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaTP;
	private String cdTurmaL;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;
	private String anoSemestreCurDis;
	private String cdPlaDis;
	private String cdRamDis;
	private String cdDisMae;

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdCurDis() {
		return cdCurDis;
	}

	public void setCdCurDis(String cdCurDis) {
		this.cdCurDis = cdCurDis;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public void setCdTurmaT(String cdTurmaT) {
		this.cdTurmaT = cdTurmaT;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public void setCdTurmaP(String cdTurmaP) {
		this.cdTurmaP = cdTurmaP;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public void setCdTurmaTP(String cdTurmaTP) {
		this.cdTurmaTP = cdTurmaTP;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public void setCdTurmaL(String cdTurmaL) {
		this.cdTurmaL = cdTurmaL;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public void setCdTurmaE(String cdTurmaE) {
		this.cdTurmaE = cdTurmaE;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public void setCdTurmaO(String cdTurmaO) {
		this.cdTurmaO = cdTurmaO;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public void setCdTurmaC(String cdTurmaC) {
		this.cdTurmaC = cdTurmaC;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	/**
	 * cdTurmaS is the last class type. Because no list or map holds the types, adding one means
	 * adding a new field and its accessor pair.
	 */
	public void setCdTurmaS(String cdTurmaS) {
		this.cdTurmaS = cdTurmaS;
	}

	public String getAnoSemestreCurDis() {
		return anoSemestreCurDis;
	}

	public void setAnoSemestreCurDis(String anoSemestreCurDis) {
		this.anoSemestreCurDis = anoSemestreCurDis;
	}

	public String getCdPlaDis() {
		return cdPlaDis;
	}

	public void setCdPlaDis(String cdPlaDis) {
		this.cdPlaDis = cdPlaDis;
	}

	public String getCdRamDis() {
		return cdRamDis;
	}

	public void setCdRamDis(String cdRamDis) {
		this.cdRamDis = cdRamDis;
	}

	/**
	 * Returns null unless setCdDisMae has been called.
	 */
	public String getCdDisMae() {
		return cdDisMae;
	}

	public void setCdDisMae(String cdDisMae) {
		this.cdDisMae = cdDisMae;
	}
}
