/*
 * Mutable holder of twenty-eight String properties, each read and written through a plain getter
 * and setter pair with no validation, conversion or derived values. Every field starts as null and
 * stays null until its setter runs, so readers must cope with null for any property. Identifiers,
 * dates and counts alike are Strings, so any arithmetic or date handling happens in the caller
 * after parsing.
 */
package model.cse.dao;

/**
 * No constructor is declared, so Java supplies a public no-argument one and an instance starts
 * empty, filled only through the setters.
 */
public class HistAlunoData {
	private String cdAcesso = null;
	private String cdAluno = null;
	private String cdASCur = null;
	private String cdCiclo = null;
	private String cdCurso = null;
	private String cdLectivo = null;
	/**
	 * cdLectivoFmt is separate from cdLectivo; setting one never updates the other, so a caller
	 * changing cdLectivo must also set cdLectivoFmt if both are read.
	 */
	private String cdLectivoFmt = null;
	private String cdPlano = null;
	private String cdProtegido = null;
	private String cdRamo = null;
	private String cdRegime = null;
	private String dsInstituic = null;
	private String dsPlano = null;
	private String dsRamo = null;
	/**
	 * Holds a date as text with no format enforced here.
	 */
	private String dtMatricula = null;
	/**
	 * These counts are Strings; parse them before summing or comparing, because string order puts
	 * "10" before "9".
	 */
	private String nrAnosFreq = null;
	private String nrCreApr = null;
	private String nrCredito = null;
	/**
	 * The nrCre and nrCreEur groups are stored independently and none is computed from another, so
	 * for example nrCreApr is never checked against nrCredito.
	 */
	private String nrCreEur = null;
	private String nrCreEurApr = null;
	private String nrCreEurIns = null;
	private String nrCreEurRep = null;
	private String nrCreIns = null;
	private String nrCreRep = null;
	private String nrDisApr = null;
	private String nrDiscip = null;
	private String nrDisIns = null;
	private String nrDisRep = null;

	/**
	 * Getters return the stored reference as it is, which is null until the matching setter has
	 * run.
	 */
	public String getCdAcesso() {
		return this.cdAcesso;
	}

	public String getCdAluno() {
		return this.cdAluno;
	}

	public String getCdASCur() {
		return this.cdASCur;
	}

	public String getCdCiclo() {
		return this.cdCiclo;
	}

	public String getCdCurso() {
		return this.cdCurso;
	}

	public String getCdLectivo() {
		return this.cdLectivo;
	}

	public String getCdLectivoFmt() {
		return this.cdLectivoFmt;
	}

	public String getCdPlano() {
		return this.cdPlano;
	}

	public String getCdProtegido() {
		return this.cdProtegido;
	}

	public String getCdRamo() {
		return this.cdRamo;
	}

	public String getCdRegime() {
		return this.cdRegime;
	}

	public String getDsInstituic() {
		return this.dsInstituic;
	}

	public String getDsPlano() {
		return this.dsPlano;
	}

	public String getDsRamo() {
		return this.dsRamo;
	}

	public String getDtMatricula() {
		return this.dtMatricula;
	}

	public String getNrAnosFreq() {
		return this.nrAnosFreq;
	}

	public String getNrCreApr() {
		return this.nrCreApr;
	}

	public String getNrCredito() {
		return this.nrCredito;
	}

	public String getNrCreEur() {
		return this.nrCreEur;
	}

	public String getNrCreEurApr() {
		return this.nrCreEurApr;
	}

	public String getNrCreEurIns() {
		return this.nrCreEurIns;
	}

	public String getNrCreEurRep() {
		return this.nrCreEurRep;
	}

	public String getNrCreIns() {
		return this.nrCreIns;
	}

	public String getNrCreRep() {
		return this.nrCreRep;
	}

	public String getNrDisApr() {
		return this.nrDisApr;
	}

	public String getNrDiscip() {
		return this.nrDiscip;
	}

	public String getNrDisIns() {
		return this.nrDisIns;
	}

	public String getNrDisRep() {
		return this.nrDisRep;
	}

	/**
	 * Setters store the argument unchanged, accepting null or an empty string without checks, and
	 * a later call simply replaces the earlier value.
	 */
	public void setCdAcesso(String cdAcesso) {
		this.cdAcesso = cdAcesso;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public void setCdCiclo(String cdCiclo) {
		this.cdCiclo = cdCiclo;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public void setCdLectivoFmt(String cdLectivoFmt) {
		this.cdLectivoFmt = cdLectivoFmt;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public void setCdProtegido(String cdProtegido) {
		this.cdProtegido = cdProtegido;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}

	public void setDsPlano(String dsPlano) {
		this.dsPlano = dsPlano;
	}

	public void setDsRamo(String dsRamo) {
		this.dsRamo = dsRamo;
	}

	public void setDtMatricula(String dtMatricula) {
		this.dtMatricula = dtMatricula;
	}

	public void setNrAnosFreq(String nrAnosFreq) {
		this.nrAnosFreq = nrAnosFreq;
	}

	public void setNrCreApr(String nrCreApr) {
		this.nrCreApr = nrCreApr;
	}

	public void setNrCredito(String nrCredito) {
		this.nrCredito = nrCredito;
	}

	public void setNrCreEur(String nrCreEur) {
		this.nrCreEur = nrCreEur;
	}

	public void setNrCreEurApr(String nrCreEurApr) {
		this.nrCreEurApr = nrCreEurApr;
	}

	public void setNrCreEurIns(String nrCreEurIns) {
		this.nrCreEurIns = nrCreEurIns;
	}

	public void setNrCreEurRep(String nrCreEurRep) {
		this.nrCreEurRep = nrCreEurRep;
	}

	public void setNrCreIns(String nrCreIns) {
		this.nrCreIns = nrCreIns;
	}

	public void setNrCreRep(String nrCreRep) {
		this.nrCreRep = nrCreRep;
	}

	/**
	 * No setter touches any other field, so filling the count fields in any order gives the same
	 * object state.
	 */
	public void setNrDisApr(String nrDisApr) {
		this.nrDisApr = nrDisApr;
	}

	public void setNrDiscip(String nrDiscip) {
		this.nrDiscip = nrDiscip;
	}

	public void setNrDisIns(String nrDisIns) {
		this.nrDisIns = nrDisIns;
	}

	public void setNrDisRep(String nrDisRep) {
		this.nrDisRep = nrDisRep;
	}
}
