package model.sia.dao;

/** A pre-requisite a registration has met (SIA_OPTICO.T_PRE_REQUISITOS_MATRICULA): the requirement's name. */
public class PreRequisitosMatriculaData {

	private String idPreRequisito;

	public String getIdPreRequisito() {
		return idPreRequisito;
	}

	public void setIdPreRequisito(String idPreRequisito) {
		this.idPreRequisito = idPreRequisito;
	}
}
