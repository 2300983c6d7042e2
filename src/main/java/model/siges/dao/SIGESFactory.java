/*
 * Gives callers one object for SIGES lookups. Each method passes its arguments unchanged to a
 * home's singleton and returns the result as it is. The institution lookups go to
 * InstituicaoOracleHome, and the others to the ficha azul, place and nationality homes.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data-access entry point for the SIGES data (institutions, places, countries, the ficha azul). Each getX hands on to a home's findX.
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

	/**
	 * Returns the raw ESTADO text, or null when there is no row for the year, course and student.
	 * The course is a Long here, unlike the Integer the institution lookups take.
	 */
	public String getEstadoFichaAzul(String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException {
		return FichaAzulOracleHome.getHome().findEstado(cdLectivo, cdCurso, cdAluno);
	}

	/**
	 * Looks up the place by its code and returns its name and ISO code, or null when the code is
	 * unknown.
	 */
	public DistritoConcelhoFreguesiaData getPaisByCdNatural(Integer cdNatural) throws SQLException {
		return NaturalOracleHome.getHome().findById(cdNatural);
	}

	public NacionalidadesData getNacionalidadeById(Integer cdNaciona) throws SQLException {
		return NacionalidadesOracleHome.getHome().findById(cdNaciona);
	}
}
