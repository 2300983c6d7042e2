package pt.bratevex.dif.model.dataset;

/** Framework stand-in: a failure of a data set. */
public class DataSetException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataSetException(String message, Throwable cause) {
		super(message, cause);
	}
}
