package pt.bratevex.dif.dem.objects.parameters;

/** Framework stand-in: where a persisted parameter is kept. */
public enum ParameterScope {
	SESSION
}
