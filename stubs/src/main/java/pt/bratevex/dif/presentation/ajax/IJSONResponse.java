package pt.bratevex.dif.presentation.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

/** Framework stand-in: an AJAX answer that writes its own JSON. */
public interface IJSONResponse {

	String getJSON(IDIFContext context);
}
