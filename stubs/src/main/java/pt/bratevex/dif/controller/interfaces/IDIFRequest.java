package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.objects.RESTAction;

/** Framework stand-in: the request a stage is dispatched for. */
public interface IDIFRequest {

	RESTAction getRestAction();
}
