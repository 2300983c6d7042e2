package tasks.sigesadmin.autoregisto;

/** Self-registration's verification step: its request value and message ids. */
public class ARPerguntasVerificacao {

	/** Request value: the users found already registered with the visitor's data. */
	public static final String UTILIZADORES_EXISTENTES = "utilizadoresExistentes";

	/** Message id: the visitor is already registered. */
	public static final String ALLREADY_REGISTERED = "allreadyRegistered";
}
