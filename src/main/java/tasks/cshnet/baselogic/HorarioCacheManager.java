/*
 * Caches each institution's timetable structure per academic year for a limited time and turns
 * class records into timetable cells. getEstruturaHorario runs five factory queries and keeps the
 * result in a shared static map. desenhaCelula places one cell per class. In collapsed mode it
 * merges classes with the same day, start hour, discipline and span into one cell, colours it with
 * BGRColorToJavaColor and strips the observations marker via processObservacoes.
 */
package tasks.cshnet.baselogic;

import java.awt.Color;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;

import model.csh.dao.AbstractDetalheAulaData;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoHorarioData;

import tasks.taglibs.transferobjects.timetable.TimeTableBuilder;
import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;

/**
 * Gestor da Estrutura do horario
 */
public class HorarioCacheManager {

	/**
	 * Cache lifetime in milliseconds: 14400000 ms is four hours.
	 */
	private static final Long CACHE_DURATION = 14400000L;

	/**
	 * Keyed by "institution-year". Entries are replaced on expiry but never removed, and this
	 * synchronized accessor is the only code that reads or writes the map.
	 */
	private static HashMap<String, EstruturaHorarioInstituicao> estruturasHorarioInstituicao = new HashMap<String, EstruturaHorarioInstituicao>();
	
	public final static String OBSERVACOES = "OBSERVACOES";

	/**
	 * Converter BGR-HEX Color to Java Awt Color
	 * 
	 * @param HexBGRColor
	 * @return String
	 */
	public static String BGRColorToJavaColor(String HexBGRColor) {
		// The number is read as blue-green-red, so the low byte is red. For example, "FF0000"
		// gives red 00, green 00, blue FF and returns "#0000FF".
		int BGRColorNumber = Integer.parseInt(HexBGRColor, 16);
		Color color = new Color(BGRColorNumber & 0xff, (BGRColorNumber >> 8) & 0xff, (BGRColorNumber >> 16) & 0xff);

		String red = Integer.toString(color.getRed(), 16);
		String green = Integer.toString(color.getGreen(), 16);
		String blue = Integer.toString(color.getBlue(), 16);

		// Single hex digits are padded to two, so 5 becomes "05" and the result always has six
		// digits.
		if (red.length() == 1)
			red = "0" + red;

		if (green.length() == 1)
			green = "0" + green;

		if (blue.length() == 1)
			blue = "0" + blue;

		return ("#" + red + green + blue).toUpperCase();
	}

	/**
	 * Tratamento das celulas a apresentar
	 * 
	 * @param aula
	 * @param listCelulas
	 * @param timeTable
	 * @param expanded
	 * @return TimeTableCellInterface
	 */
	public static TimeTableCellInterface desenhaCelula(AbstractDetalheAulaData aula, HashMap<String, TimeTableCellInterface> listCelulas, TimeTableBuilder<ConfiguracaoHorarioData> timeTable, boolean expanded) {

		TimeTableCellInterface cell;

		String desc;
		// Classes sharing this key are merged into one cell when not expanded. In expanded mode
		// each class gets its own cell, and the map entry is overwritten.
		String key = aula.getDiaSemana() + "-" + aula.getHoraInicio() + "-" + aula.getCdDiscip() + "-" + aula.getTotalCelulas();

		String sala = aula.getDescSala();
		if ("".equals(aula.getDescSala())) 
			sala = "(sem sala)";

		if (listCelulas.containsKey(key) && !expanded) {

			cell = listCelulas.get(key);
			cell.addNewDetail("-", " ");

			// A new room is appended on its own line. A new class in a room already shown is
			// inserted right after "room - ". For example, "Math<br />A1 - T1" plus T2 in A1
			// becomes "Math<br />A1 - T2, T1".
			if (!cell.getCellText().contains(sala)) {
				
				desc = cell.getCellText() + "<br />" + sala + " - " + aula.getCdTurma();
				cell.setCellText(desc);
				cell.setCellDetailsText(desc);
			} 
			else if(!cell.getCellText().contains(", " + aula.getCdTurma()) && !cell.getCellText().contains(" - " + aula.getCdTurma())) {
			
				int idx = cell.getCellText().indexOf("<br />" + sala + " - ") + ("<br />" + sala + " - ").length();
				desc = (cell.getCellText().substring(0, idx) + aula.getCdTurma()+ ", " + cell.getCellText().substring(idx, cell.getCellText().length()));				
				cell.setCellText(desc);
				cell.setCellDetailsText(desc);
			}

			// &#xa; is a line-feed entity, so merged classes are separated by a blank line in the
			// tooltip.
			cell.setToolTip(cell.getToolTip() + "&#xa;" + "&#xa;");

		} else {

			cell = timeTable.createCell();
			cell.setColumn(aula.getDiaSemana());
			cell.setRow(aula.getHoraInicio());
			if (!expanded) {
				cell.setCellText(aula.getDsDiscip() + "<br />" + sala + " - " + aula.getCdTurma());
				cell.setCellDetailsText(aula.getDsDiscip() + "<br />" + sala + " - " + aula.getCdTurma());
			} 
			else {
				cell.setCellText(aula.getDescricaoAula().replace("||", "<br /> "));
				cell.setCellDetailsText("");
			}
			
			cell.setColor(BGRColorToJavaColor(aula.getCdCor()));
			cell.setMergeValue(Integer.parseInt(aula.getTotalCelulas(), 10));
			cell.setToolTip("");
			timeTable.placeCell(cell);
		}

		// Stored so later classes with the same key find and extend this cell.
		listCelulas.put(key, cell);

		// Processar as observacoes da descricao da aula
		desc = HorarioCacheManager.processObservacoes(cell, aula.getDescricaoAula(), null,"Observa&ccedil;&otilde;es");

		if (expanded)
			cell.setCellDetailsText((cell.getCellDetailsText() + desc).replace("||", "<br />"));

		cell.setToolTip((cell.getToolTip() + desc).replace("||", "&#xa;"));

		return cell;
	}

	/**
	 * Retorna a estrutura do horario da instituicao
	 * 
	 * @param codeInstituicao
	 * @param cdLectivo
	 * @return EstruturaHorarioInstituicao
	 * @throws SQLException
	 */
	public static synchronized EstruturaHorarioInstituicao getEstruturaHorario(Integer codeInstituicao, String cdLectivo) throws SQLException{

		String key = codeInstituicao.toString() + "-" + cdLectivo;
		EstruturaHorarioInstituicao estruturaHorarioInstituicao = estruturasHorarioInstituicao.get(key);

		// If a factory query throws, the exception propagates before put, so any expired entry
		// stays in the map.
		if (estruturaHorarioInstituicao == null || Calendar.getInstance().getTimeInMillis()  > (estruturaHorarioInstituicao.getCreationTime() + CACHE_DURATION)) {
			estruturaHorarioInstituicao = new EstruturaHorarioInstituicao();
			estruturaHorarioInstituicao.listConfInstituicao = CSHFactoryHome.getFactory().getConfiguracoesInstituicao(codeInstituicao, cdLectivo);
			estruturaHorarioInstituicao.listDiasSemana = CSHFactoryHome.getFactory().getDiasSemana(codeInstituicao, cdLectivo, null);
			estruturaHorarioInstituicao.listHorasInicio = CSHFactoryHome.getFactory().getHoras(codeInstituicao, cdLectivo);
			estruturaHorarioInstituicao.listConfiguracoes = CSHFactoryHome.getFactory().getConfiguracoes(codeInstituicao, cdLectivo);
			estruturaHorarioInstituicao.datasOcupacao = CSHFactoryHome.getFactory().getDatasOcupacao(codeInstituicao, cdLectivo);
			estruturasHorarioInstituicao.put(key, estruturaHorarioInstituicao);
		}

		return estruturasHorarioInstituicao.get(key);
	}

	/**
	 * Observacoes
	 * 
	 * @param cell
	 * @param descricaoAula
	 * @param observacoes
	 * @param msgObservacoes
	 * @return String
	 */
	public static String processObservacoes(TimeTableCellInterface cell, String descricaoAula, String observacoes, String msgObservacoes){
		
		// The marker becomes the heading and a detail is added only when observation text is
		// non-empty. Otherwise the marker is just deleted.
		if(descricaoAula.contains(OBSERVACOES) && observacoes!=null && !"".equals(observacoes)){
			
			descricaoAula = descricaoAula.replace(OBSERVACOES, msgObservacoes);
			cell.addNewDetail("OBSERVACOES", observacoes);
		}
		else if(descricaoAula.contains(OBSERVACOES))
			descricaoAula = descricaoAula.replace(OBSERVACOES, "");
		
		return descricaoAula;
	}
}
