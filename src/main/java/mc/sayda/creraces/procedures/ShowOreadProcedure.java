package mc.sayda.creraces.procedures;

public class ShowOreadProcedure {
	/**
	 * This is the visibility check for the Oread tile; it needs no player or world.
	 */
	public static boolean execute() {
		// No setting turns this race off, so its tile is always shown.
		return true;
	}
}
