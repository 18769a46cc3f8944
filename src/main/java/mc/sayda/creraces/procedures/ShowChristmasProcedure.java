package mc.sayda.creraces.procedures;

import java.util.Calendar;

public class ShowChristmasProcedure {
	/**
	 * Calendar.MONTH counts from zero, so compare with the DECEMBER constant and not a literal.
	 */
	public static boolean execute() {
		// The decoration is shown through December, by the system calendar.
		return Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER;
	}
}
