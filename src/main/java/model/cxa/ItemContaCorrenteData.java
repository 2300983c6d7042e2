/*
 * Holds one current-account item as plain text fields with getter and setter pairs and no logic.
 * Nothing is parsed or checked here, so any arithmetic, date handling or test of a value falls to
 * the code that reads the item.
 */
package model.cxa;

/**
 * An item of a current account (fee, fine, emolument), as the finders' aliases fill it; every
 * value is text (amounts as the database gives them, Desc* as formatted money).
 */
public class ItemContaCorrenteData {

	/**
	 * Ties the item to its account; ContaCorrenteData carries the account number under the same
	 * name.
	 */
	private String codConta = null;
	private String itemConta = null;
	private String descricao = null;
	private String tipo = null;
	private String produto = null;
	private String dsPropina = null;
	private String anoLectivo = null;
	private String anoCivil = null;
	private String numItem = null;
	private String modalidade = null;
	private String quantidade = null;
	/**
	 * The dates are kept as text in whatever form the query produced; parse them before comparing
	 * or ordering, because string order need not match date order.
	 */
	private String dataVencimento = null;
	private String dataUltimoRecebimento = null;
	private String dataLimite = null;
	private String pago = null;
	/**
	 * Raw amounts held as strings; parse them before any sum or comparison, because string order
	 * and + on strings do not follow numeric value.
	 */
	private String totalValor = null;
	private String totalDivida = null;
	/**
	 * Display text for totals; use the raw amount fields for any calculation instead of parsing
	 * these back.
	 */
	private String descTotal = null;
	private String descTotalPago = null;
	private String descTotalDivida = null;
	private String multa = null;
	private String refMB = null;
	private String nrEntidade = null;
	private String valorRefMB = null;

	public String getCodConta() {
		return codConta;
	}

	public void setCodConta(String codConta) {
		this.codConta = codConta;
	}

	public String getItemConta() {
		return itemConta;
	}

	public void setItemConta(String itemConta) {
		this.itemConta = itemConta;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public String getDsPropina() {
		return dsPropina;
	}

	public void setDsPropina(String dsPropina) {
		this.dsPropina = dsPropina;
	}

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getAnoCivil() {
		return anoCivil;
	}

	public void setAnoCivil(String anoCivil) {
		this.anoCivil = anoCivil;
	}

	public String getNumItem() {
		return numItem;
	}

	public void setNumItem(String numItem) {
		this.numItem = numItem;
	}

	public String getModalidade() {
		return modalidade;
	}

	public void setModalidade(String modalidade) {
		this.modalidade = modalidade;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(String quantidade) {
		this.quantidade = quantidade;
	}

	public String getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getDataUltimoRecebimento() {
		return dataUltimoRecebimento;
	}

	public void setDataUltimoRecebimento(String dataUltimoRecebimento) {
		this.dataUltimoRecebimento = dataUltimoRecebimento;
	}

	public String getDataLimite() {
		return dataLimite;
	}

	public void setDataLimite(String dataLimite) {
		this.dataLimite = dataLimite;
	}

	public String getPago() {
		return pago;
	}

	public void setPago(String pago) {
		this.pago = pago;
	}

	public String getTotalValor() {
		return totalValor;
	}

	public void setTotalValor(String totalValor) {
		this.totalValor = totalValor;
	}

	public String getTotalDivida() {
		return totalDivida;
	}

	public void setTotalDivida(String totalDivida) {
		this.totalDivida = totalDivida;
	}

	public String getDescTotal() {
		return descTotal;
	}

	public void setDescTotal(String descTotal) {
		this.descTotal = descTotal;
	}

	public String getDescTotalPago() {
		return descTotalPago;
	}

	public void setDescTotalPago(String descTotalPago) {
		this.descTotalPago = descTotalPago;
	}

	public String getDescTotalDivida() {
		return descTotalDivida;
	}

	public void setDescTotalDivida(String descTotalDivida) {
		this.descTotalDivida = descTotalDivida;
	}

	public String getMulta() {
		return multa;
	}

	public void setMulta(String multa) {
		this.multa = multa;
	}

	public String getRefMB() {
		return refMB;
	}

	public void setRefMB(String refMB) {
		this.refMB = refMB;
	}

	public String getNrEntidade() {
		return nrEntidade;
	}

	public void setNrEntidade(String nrEntidade) {
		this.nrEntidade = nrEntidade;
	}

	public String getValorRefMB() {
		return valorRefMB;
	}

	public void setValorRefMB(String valorRefMB) {
		this.valorRefMB = valorRefMB;
	}
}
