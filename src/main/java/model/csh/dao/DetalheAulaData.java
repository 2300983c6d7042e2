package model.csh.dao;

import java.util.Objects;

/**
 * A weekly lesson (CSH.T_DETALHE_AULA), or the first and last lesson dates of an institution's
 * year (DtOcupacaoMin, DtOcupacaoMax). Dates are dd-MM-yyyy.
 */
public class DetalheAulaData extends AbstractDetalheAulaData {
	/** Timetable slot (CSH.T_CONFIGURACAO_HORARIO). */
	private String campoReferencia = null;
	private String nrOcupacao = null;
	private String nrDetalhe = null;
	private String dtOcupacao = null;
	private String cdLectivo = null;
	/** The lesson's summary; null or empty when none is written. */
	private String cdSumario = null;
	/** "S" when the lesson's type takes a summary, else "N". */
	private String podeGerarSumarios = null;
	private String dtOcupacaoMin = null;
	private String dtOcupacaoMax = null;

	public String getCampoReferencia() {
		return this.campoReferencia;
	}

	public String getNrOcupacao() {
		return this.nrOcupacao;
	}

	public String getNrDetalhe() {
		return this.nrDetalhe;
	}

	public String getDtOcupacao() {
		return this.dtOcupacao;
	}

	public String getCdLectivo() {
		return this.cdLectivo;
	}

	public String getCdSumario() {
		return this.cdSumario;
	}

	public String getPodeGerarSumarios() {
		return this.podeGerarSumarios;
	}

	public String getDtOcupacaoMin() {
		return this.dtOcupacaoMin;
	}

	public String getDtOcupacaoMax() {
		return this.dtOcupacaoMax;
	}

	public void setCampoReferencia(String value) {
		this.campoReferencia = value;
	}

	public void setNrOcupacao(String value) {
		this.nrOcupacao = value;
	}

	public void setNrDetalhe(String value) {
		this.nrDetalhe = value;
	}

	public void setDtOcupacao(String value) {
		this.dtOcupacao = value;
	}

	public void setCdLectivo(String value) {
		this.cdLectivo = value;
	}

	public void setCdSumario(String value) {
		this.cdSumario = value;
	}

	public void setPodeGerarSumarios(String value) {
		this.podeGerarSumarios = value;
	}

	public void setDtOcupacaoMin(String value) {
		this.dtOcupacaoMin = value;
	}

	public void setDtOcupacaoMax(String value) {
		this.dtOcupacaoMax = value;
	}

	/** Lessons are equal when they are the same lesson detail on the same date, whichever query read them. */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof DetalheAulaData))
			return false;
		DetalheAulaData aula = (DetalheAulaData) other;
		return Objects.equals(this.campoReferencia, aula.campoReferencia) && Objects.equals(this.nrOcupacao, aula.nrOcupacao)
				&& Objects.equals(this.nrDetalhe, aula.nrDetalhe) && Objects.equals(this.dtOcupacao, aula.dtOcupacao);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.campoReferencia, this.nrOcupacao, this.nrDetalhe, this.dtOcupacao);
	}
}
