/*
 * Grid column naming the student behind an integrator log row: the record is cast to
 * IntegratorLog, and its id and name are read along histalun, alunos and individuo, the same path
 * that is returned for sorting.
 */
package pt.bratevex.siges.entities.cgdis;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.siges.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.siges.entities.calcfields.AlunoIdentifier;
import pt.bratevex.siges.model.data.web_cgdis.IntegratorLog;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {

		AlunoIdentifier result = new AlunoIdentifier();

		result.setAlunoID(((IntegratorLog) record)
				.getHistalun().getAlunos().getId());
		result.setNome(((IntegratorLog) record)
				.getHistalun().getAlunos().getIndividuo().getNome());

		return result;
	}

	@Override
	public String getOrderByField() {
		return "histalun.alunos.individuo.nome";
	}

}
