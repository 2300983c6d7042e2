package pt.bratevex.dif.dem;

/** Framework stand-in: the kinds of entity that access is granted on. */
public enum Entity {
	SERVICE
}
