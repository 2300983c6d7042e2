package tasks.contexts;

/** A task that sets up the discipline page's context in the session (PaginaDisciplina). */
public interface PaginaDisciplinaContextInicializer {
}
