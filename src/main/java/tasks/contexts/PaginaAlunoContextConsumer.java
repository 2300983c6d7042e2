package tasks.contexts;

/** A task of the student's pages (it reads the student's context). */
public interface PaginaAlunoContextConsumer {
}
