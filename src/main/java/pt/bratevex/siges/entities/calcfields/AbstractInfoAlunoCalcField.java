package pt.bratevex.siges.entities.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/** A grid column showing the student of each record as "student code - name". */
public abstract class AbstractInfoAlunoCalcField extends AbstractCalcField {

	protected IDIFSession session;

	public AbstractInfoAlunoCalcField(IDIFSession session) {
		this.session = session;
	}

	/** The student of the record. */
	public abstract AlunoIdentifier getAlunoData(Object record);

	@Override
	public String getValue(Object record) {
		AlunoIdentifier aluno = getAlunoData(record);
		return aluno.getAlunoID().getCodeAluno() + " - " + aluno.getNome();
	}
}
