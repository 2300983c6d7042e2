package oracle.standin.functions;

import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.LocalDate;

/** Oracle stand-in: the SIGES schema's PL/SQL package functions, computed from their arguments. */
public class SIGES {

	/** p_calc.lect_formatado(code): a year code with a '-' after its first four digits, e.g. 201920 gives 2019-20. */
	public static String P_CALC_LECT_FORMATADO(String cdLectivo) {
		return cdLectivo == null || cdLectivo.length() <= 4 ? cdLectivo : cdLectivo.substring(0, 4) + "-" + cdLectivo.substring(4);
	}

	/** p_strings.resumir_nome(name, max, suffix): the name cut to max characters, suffix appended when cut. */
	public static String P_STRINGS_RESUMIR_NOME(String name, Integer max, String suffix) {
		if (name == null || name.length() <= max)
			return name;
		return name.substring(0, max) + (suffix == null ? "" : suffix);
	}

	/** p_manu_siges.dias_uteis(from, to): the working days (Monday to Friday) after from up to to; 0 when to is not later. */
	public static Integer P_MANU_SIGES_DIAS_UTEIS(Timestamp from, Timestamp to) {
		if (from == null || to == null)
			return null;
		int days = 0;
		for (LocalDate day = from.toLocalDateTime().toLocalDate().plusDays(1); !day.isAfter(to.toLocalDateTime().toLocalDate()); day = day.plusDays(1))
			if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY)
				days++;
		return days;
	}

	/** p_calc.devolve_data_final(date, days): the date the given number of days after date. */
	public static Timestamp P_CALC_DEVOLVE_DATA_FINAL(Timestamp date, Integer days) {
		return date == null || days == null ? null : Timestamp.valueOf(date.toLocalDateTime().plusDays(days));
	}

	/** p_calc.periodos(cd_periodo): as CALC.PERIODOS. */
	public static String P_CALC_PERIODOS(String cdPeriodo) {
		return CALC.PERIODOS(cdPeriodo);
	}
}
