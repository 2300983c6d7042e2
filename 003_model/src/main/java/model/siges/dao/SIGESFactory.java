package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data-access entry point for the SIGES data (institutions). Each getX hands on to a home's findX.
 */
public class SIGESFactory {

	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario) throws SQLException {
		return InstituicaoOracleHome.getHome().findByHorarioAluno(codCurso, codAluno, tipoHorario);
	}

	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioDocente(Integer codDocente, String tipoHorario) throws SQLException {
		return InstituicaoOracleHome.getHome().findByHorarioDocente(codDocente, tipoHorario);
	}

	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario)
			throws SQLException {
		return InstituicaoOracleHome.getHome().findByHorarioTurmaUnica(codCurso, turmaUnica, tipoHorario);
	}
}
