package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;
import model.dao.SigesNetDataUtil;

/**
 * The structure of an institution's timetable for a year: its settings (CSH.T_CONFIG_INSTITUICAO)
 * and its grid of slots (CSH.T_CONFIGURACAO_HORARIO): the slots, the weekdays and the start hours.
 */
public class ConfiguracaoHorarioOracleHome extends DaoHome<ConfiguracaoHorarioData> {

	private static final String Q_CONFIG_INSTITUICAO = "SELECT CD_INSTITUICAO AS CdInstituicao, CD_LECTIVO AS CdLectivo, "
			+ "DIAS_PARA_EXPIRAR AS DiasParaExpirar FROM CSH.T_CONFIG_INSTITUICAO WHERE CD_INSTITUICAO = ? AND CD_LECTIVO = ?";

	private static final String Q_DIAS_SEMANA = "SELECT DISTINCT DIA_SEMANA AS DiaSemana, DESC_DIA_SEMANA AS DescDiaSemana "
			+ "FROM CSH.T_CONFIGURACAO_HORARIO C WHERE C.CD_INSTITUICAO = ? AND C.CD_LECTIVO = ? ";

	/** Only the weekdays that have reference lessons in the period. */
	private static final String AND_PERIODO = "AND C.CAMPO_REFERENCIA IN (SELECT H.CAMPO_REFERENCIA FROM CSH.T_HORARIO_REFERENCIA H "
			+ "WHERE H.ID_PERIODO = ?) ";

	private static final String Q_HORAS = "SELECT DISTINCT HORA_INICIO AS HoraInicio, HORA_FIM AS HoraFim "
			+ "FROM CSH.T_CONFIGURACAO_HORARIO WHERE CD_INSTITUICAO = ? AND CD_LECTIVO = ? ORDER BY HoraInicio";

	private static final String Q_CONFIGURACOES = "SELECT CAMPO_REFERENCIA AS CampoReferencia, DIA_SEMANA AS DiaSemana, "
			+ "DESC_DIA_SEMANA AS DescDiaSemana, HORA_INICIO AS HoraInicio, HORA_FIM AS HoraFim "
			+ "FROM CSH.T_CONFIGURACAO_HORARIO WHERE CD_INSTITUICAO = ? AND CD_LECTIVO = ? ORDER BY DiaSemana, HoraInicio";

	private static final ConfiguracaoHorarioOracleHome instance = new ConfiguracaoHorarioOracleHome();

	public static ConfiguracaoHorarioOracleHome getHome() {
		return instance;
	}

	/** The institution's settings for the year; null when it has none. */
	public ConfiguracaoInstituicaoData findConfiguracoesInstituicao(Integer cdInstituicao, String cdLectivo) throws SQLException {
		ArrayList<ConfiguracaoInstituicaoData> rows = find(Q_CONFIG_INSTITUICAO, ConfiguracaoInstituicaoData.class, cdInstituicao, cdLectivo);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The weekdays of the grid in order (DiaSemana, DescDiaSemana); with a period, those with its reference lessons. */
	public ArrayList<ConfiguracaoHorarioData> findDiasSemana(Integer cdInstituicao, String cdLectivo, String cdPeriodo) throws SQLException {
		if (cdPeriodo == null)
			return find(Q_DIAS_SEMANA + "ORDER BY DiaSemana", ConfiguracaoHorarioData.class, cdInstituicao, cdLectivo);
		return find(Q_DIAS_SEMANA + AND_PERIODO + "ORDER BY DiaSemana", ConfiguracaoHorarioData.class, cdInstituicao, cdLectivo, cdPeriodo);
	}

	/** The start hours of the grid in order (HoraInicio, HoraFim). */
	public ArrayList<ConfiguracaoHorarioData> findHoras(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return find(Q_HORAS, ConfiguracaoHorarioData.class, cdInstituicao, cdLectivo);
	}

	/** Every slot of the grid, by weekday and start hour. */
	public ArrayList<ConfiguracaoHorarioData> findConfiguracoes(Integer cdInstituicao, String cdLectivo) throws SQLException {
		return find(Q_CONFIGURACOES, ConfiguracaoHorarioData.class, cdInstituicao, cdLectivo);
	}

	private <D> ArrayList<D> find(String sql, Class<D> dataClass, Object... values) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement prepStat = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				prepStat.setObject(i + 1, values[i]);
			try (ResultSet resSet = prepStat.executeQuery()) {
				return curListRowsData(resSet, dataClass);
			}
		}
	}
}
