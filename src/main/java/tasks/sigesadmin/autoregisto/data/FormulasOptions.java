package tasks.sigesadmin.autoregisto.data;

/** Values of a self-registration formula's options. */
public class FormulasOptions {

	/** newUsers: the formula creates a new user. */
	public static final String NEW_USER = "S";
}
