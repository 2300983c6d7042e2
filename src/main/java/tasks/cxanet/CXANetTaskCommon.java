package tasks.cxanet;

import java.sql.SQLException;

import controller.exceptions.TaskException;
import model.cxa.ContaCorrenteData;
import model.cxa.dao.CXAFactoryHome;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.TaskContext;

/** What the fee tasks share: the current account they show. */
public class CXANetTaskCommon {

	/**
	 * The current account of a student, found from the student's course and code (cd_curso, cd_aluno):
	 * the signed-in user's own details, or, for a user of group 14 (who looks at a student's account),
	 * the request's values. No such student or account: a TaskException.
	 */
	public static ContaCorrenteData getContaCorrente(TaskContext context, DIFSession session, DIFTrace trace, boolean grupo14) {
		String curso = grupo14 ? context.getDIFRequest().getStringAttribute("cd_curso") : context.getDIFUser().getUserDetail("cd_curso");
		String aluno = grupo14 ? context.getDIFRequest().getStringAttribute("cd_aluno") : context.getDIFUser().getUserDetail("cd_aluno");
		ContaCorrenteData conta = null;
		try {
			if (curso != null && aluno != null)
				conta = CXAFactoryHome.getFactory().getContaCorrenteByAluno(Integer.valueOf(curso), Long.valueOf(aluno));
		} catch (SQLException e) {
			trace.doTrace(e.getLocalizedMessage(), 0);
			throw new TaskException("Erro ao obter a conta corrente.", e);
		}
		if (conta == null)
			throw new TaskException("Sem conta corrente.");
		return conta;
	}
}
