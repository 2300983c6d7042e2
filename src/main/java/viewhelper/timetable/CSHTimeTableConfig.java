package viewhelper.timetable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.ConfiguracaoInstituicaoData;

import util.dateutils.DateConverter;

/**
 * The grid of a timetable, as TimeTableBuilder reads it: a column per weekday and a row per start
 * hour of the institution's timetable, with each weekday's date when the timetable is weekly. The
 * slot list and the institution's settings are taken as the timetables pass them; the grid needs
 * only the weekdays and start hours.
 */
public class CSHTimeTableConfig {

	private final ArrayList<ConfiguracaoHorarioData> horasInicio;

	private final ArrayList<ConfiguracaoHorarioData> diasSemana;

	private Date dateInit;

	public CSHTimeTableConfig(ArrayList<ConfiguracaoHorarioData> configuracoes, ArrayList<ConfiguracaoHorarioData> horasInicio,
			ArrayList<ConfiguracaoHorarioData> diasSemana, ConfiguracaoInstituicaoData configuracaoInstituicao) {
		this.horasInicio = horasInicio;
		this.diasSemana = diasSemana;
	}

	/** The Monday (dd-MM-yyyy) of the week shown; blank: no dates. */
	public void setDateInit(String dateInit) throws ParseException {
		this.dateInit = dateInit == null || dateInit.isEmpty() ? null : DateConverter.stringToDate(dateInit, "dd-MM-yyyy");
	}

	/** Weekday number (1 Sunday .. 7 Saturday) to its name, in the order of the institution's list. */
	public Map<String, String> getColumns() {
		Map<String, String> columns = new LinkedHashMap<String, String>();
		for (ConfiguracaoHorarioData dia : diasSemana)
			columns.put(dia.getDiaSemana(), dia.getDescDiaSemana());
		return columns;
	}

	/** The date (dd-MM-yyyy) of a weekday in the week from setDateInit's Monday to Sunday, or null. */
	public String getColumnDate(String diaSemana) {
		if (dateInit == null)
			return null;
		Calendar date = Calendar.getInstance();
		date.setTime(dateInit);
		date.add(Calendar.DAY_OF_MONTH, (Integer.parseInt(diaSemana) + 5) % 7);
		return DateConverter.dateToString(date.getTime(), "dd-MM-yyyy");
	}

	/** The start hours ("HH:MI"), in the order of the institution's list. */
	public List<String> getRows() {
		List<String> rows = new ArrayList<String>();
		for (ConfiguracaoHorarioData hora : horasInicio)
			rows.add(hora.getHoraInicio());
		return rows;
	}
}
