package pt.bratevex.iss;

/** Process server stand-in: runs a process at once, in the caller's thread, and answers its results. */
public class ProcessRunner {

	public static ProcessResults run(IProcess process) {
		return process.execute();
	}
}
