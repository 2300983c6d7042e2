package pt.bratevex.dif.controller.objects;

/** Framework stand-in: the HTTP method of a request, as a REST action. */
public enum RESTAction {
	GET, POST, PUT
}
