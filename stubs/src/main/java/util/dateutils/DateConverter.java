package util.dateutils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Utility library stand-in: date conversions. */
public class DateConverter {

	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	public static Date stringToDate(String date, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(date);
	}

	public static Timestamp stringToTimestamp(String date, String pattern) throws ParseException {
		return new Timestamp(stringToDate(date, pattern).getTime());
	}

	public static String dateToString(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** The date text in another pattern; an empty or null text is answered as it is. */
	public static String changesStringFormat(String date, String fromPattern, String toPattern) throws ParseException {
		return date == null || date.isEmpty() ? date : dateToString(stringToDate(date, fromPattern), toPattern);
	}

	/** The Monday of the date's week (weeks run Monday to Sunday). */
	public static Date getMonday(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		return calendar.getTime();
	}
}
