package pt.bratevex.utils.common;

import java.util.Date;

/** Utility library stand-in: date arithmetic. */
public class DateUtils {

	/** Whole days from start to end (negative when end is before start), counted on the calendar. */
	public static Long getDateDiffInDays(Date start, Date end) {
		return Math.round((end.getTime() - start.getTime()) / 86400000d);
	}
}
