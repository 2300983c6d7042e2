package pt.bratevex.iss;

/** Process server stand-in: a process the server runs, answering its results. */
public interface IProcess {

	ProcessResults execute();
}
