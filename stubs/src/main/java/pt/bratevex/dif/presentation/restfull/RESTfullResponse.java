package pt.bratevex.dif.presentation.restfull;

/** Framework stand-in: the answer to a REST action on a grid: its success and the record acted on. */
public class RESTfullResponse {

	private final boolean success;

	private final Object record;

	public RESTfullResponse(boolean success, Object record) {
		this.success = success;
		this.record = record;
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getRecord() {
		return record;
	}
}
