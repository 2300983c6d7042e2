package tasks.cshnet.baselogic;

import java.util.ArrayList;

import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.ConfiguracaoInstituicaoData;
import model.csh.dao.DetalheAulaData;

/** An institution's timetable structure for one year, as HorarioCacheManager keeps it. */
public class EstruturaHorarioInstituicao {

	private final long creationTime = System.currentTimeMillis();

	public ConfiguracaoInstituicaoData listConfInstituicao;

	public ArrayList<ConfiguracaoHorarioData> listDiasSemana;

	public ArrayList<ConfiguracaoHorarioData> listHorasInicio;

	public ArrayList<ConfiguracaoHorarioData> listConfiguracoes;

	/** The first and last day with lessons (getDtOcupacaoMin/Max). */
	public DetalheAulaData datasOcupacao;

	/** When this structure was built, in milliseconds. */
	public long getCreationTime() {
		return creationTime;
	}
}
