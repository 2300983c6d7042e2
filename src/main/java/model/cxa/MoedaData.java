package model.cxa;

/**
 * A currency: its symbol (e.g. EUR).
 */
public class MoedaData {

	private String dsSigla = null;

	public String getDsSigla() {
		return dsSigla;
	}

	public void setDsSigla(String dsSigla) {
		this.dsSigla = dsSigla;
	}
}
