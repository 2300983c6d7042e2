package tasks.sianet.iss;

import java.util.ArrayList;
import java.util.Map;

import pt.bratevex.iss.ProcessResults;
import pt.bratevex.iss.ProcessRunner;
import tasks.sianet.baselogic.MatriculasBaseLogic;

/**
 * The registration's last step: finishes the session's registration through the process server
 * (SiaFinalizeProcess) and answers its results: per registration (number and year) a response with
 * its errors, one per line ("" when none); "finalizada" false when the process gave no result.
 */
public class FinalizarMatricula extends MatriculasBaseLogic {

	public boolean run() {
		ProcessResults results = ProcessRunner.run(new SiaFinalizeProcess(getSIAConfigurations(), getSessionMatricula()));
		for (Map.Entry<String, ArrayList<String>> result : results.getResults().entrySet())
			getContext().putResponse(result.getKey(), String.join("\n", result.getValue()));
		getContext().putResponse("finalizada", String.valueOf(!results.getResults().isEmpty()));
		return true;
	}
}
