package util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/** Utility library stand-in: number formatting. */
public class NumberUtil {

	/** An amount as money text: two decimals, decimal comma, thousands dot ("1.234,50"). */
	public static String formatCurrency(String amount) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator(',');
		symbols.setGroupingSeparator('.');
		return new DecimalFormat("#,##0.00", symbols).format(new BigDecimal(amount.trim()));
	}
}
