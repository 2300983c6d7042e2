package tasks.sianet.requirement;

import java.sql.SQLException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import model.sia.dao.SIAFactoryHome;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;
import tasks.sianet.baselogic.MatriculasBaseLogic;
import tasks.sianet.requirement.engine.EngineSianet;
import tasks.sianet.requirement.engine.RequirementResult;
import tasks.taglibs.transferobjects.datatable.Datatable;
import tasks.taskexceptions.sianet.SIANetException;

/**
 * The registration's pre-requisites step: runs the requirement engine for the session's registration
 * and answers its results: response "preRequisitos", a table with a row per requirement (its name,
 * whether it is met, message key, additional message key, where the student meets it; attributes:
 * window type, external, whether the site answered, whether a requirement it depends on failed),
 * "validouPreRequisitos" (true when all are met, which the registration then records) and, when the class choice sent the student here,
 * "backStage", the step to go back to.
 */
public class PreRequisitos extends MatriculasBaseLogic {

	public boolean run() {
		List<RequirementResult> results;
		try {
			results = new EngineSianet(getSessionMatricula(), getSIAConfigurations(), null).run().stream()
					.sorted(Comparator.comparing(RequirementResult::getName)).collect(Collectors.toList());
		} catch (LDAPOperationException e) {
			throw new SIANetException(e.getMessage(), e, getContext().getDIFRequest());
		} catch (Exception e) {
			throw new SIANetException("Erro a iniciar os pré-requisitos", e, getContext().getDIFRequest());
		}
		Datatable table = new Datatable();
		boolean all = true;
		for (RequirementResult result : results) {
			all &= result.isValid();
			table.startRow(result.getName());
			table.addColumn("name", false, result.getName(), null);
			table.addColumn("valid", false, String.valueOf(result.isValid()), null);
			table.addColumn("message", false, result.getMessage(), null);
			table.addColumn("adicionalMessage", false, result.getAdditionalMessage(), null);
			table.addColumn("url", true, result.getUrl(), null);
			table.addAttributeToRow("windowType", String.valueOf(result.getWindowType()));
			table.addAttributeToRow("external", String.valueOf(result.isExternal()));
			table.addAttributeToRow("urlAvailable", String.valueOf(result.isUrlAvailable()));
			table.addAttributeToRow("dependencyFailed", String.valueOf(result.isDependencyFailed()));
		}
		getContext().putResponse("preRequisitos", table);
		if (all)
			try {
				SIAFactoryHome.getFactory().setValidouPreRequisitos(getSessionMatricula().getCdLectivo(), getSessionMatricula().getCdMatricula());
			} catch (SQLException e) {
				throw new SIANetException("Erro a registar os pré-requisitos", e, getContext().getDIFRequest());
			}
		getContext().putResponse("validouPreRequisitos", String.valueOf(all));
		Object backStage = getContext().getHTTPRequest().getSession().getAttribute("backStage");
		if (backStage != null)
			getContext().putResponse("backStage", backStage);
		return true;
	}
}
