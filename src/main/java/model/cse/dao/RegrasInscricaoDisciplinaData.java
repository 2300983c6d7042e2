/*
 * Mutable bean for one enrolment-rule row, with every field a String that starts as null and is
 * read and written only through its getter and setter, without validation. Its property names
 * match the FIELD_ constants and the SQL column aliases (CdRegra, DsRegra, ValorRef, AsCurr,
 * Periodo, DiscipAct, ValorAluno) that the home classes use to fill it.
 */
package model.cse.dao;

public class RegrasInscricaoDisciplinaData {
  private String cdRegra = null;
  private String dsRegra = null;
  private String valorRef = null;
  private String asCurr = null;
  private String periodo = null;
  private String discipAct = null;
  private String valorAluno = null;

  public String getCdRegra() {
    return cdRegra;
  }

  public void setCdRegra(String cdRegra) {
    this.cdRegra = cdRegra;
  }

  public String getDsRegra() {
    return dsRegra;
  }

  public void setDsRegra(String dsRegra) {
    this.dsRegra = dsRegra;
  }

  public String getValorRef() {
    return valorRef;
  }

  public void setValorRef(String valorRef) {
    this.valorRef = valorRef;
  }

  public String getAsCurr() {
    return asCurr;
  }

  public void setAsCurr(String asCurr) {
    this.asCurr = asCurr;
  }

  public String getPeriodo() {
    return periodo;
  }

  public void setPeriodo(String periodo) {
    this.periodo = periodo;
  }

  public String getDiscipAct() {
    return discipAct;
  }

  public void setDiscipAct(String discipAct) {
    this.discipAct = discipAct;
  }

  /** Value computed for the student by CSE.P_REGRAS_INS_DISCIP.VALOR_REGRA.
   */
  public String getValorAluno() {
    return valorAluno;
  }

  public void setValorAluno(String valorAluno) {
    this.valorAluno = valorAluno;
  }

}
