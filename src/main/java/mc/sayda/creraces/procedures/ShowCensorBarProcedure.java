package mc.sayda.creraces.procedures;

public class ShowCensorBarProcedure {
	/**
	 * This must stay in step with ShowDryadProcedure, since it returns that result unchanged.
	 */
	public static boolean execute() {
		// The bar covers the dryad splash, so it is shown whenever the splash is.
		return ShowDryadProcedure.execute();
	}
}
