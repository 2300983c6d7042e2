package model.cxa;

/**
 * A document that is charged as an emolument: the emolument's code and the value charged.
 */
public class DocumentoData {

	private String codEmolumento = null;
	private String valor = null;

	public String getCodEmolumento() {
		return codEmolumento;
	}

	public String getValor() {
		return valor;
	}
}
