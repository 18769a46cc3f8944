/*
 * Builds the "TotalPockets: " label from the world-wide map variables, so every player sees the
 * same count; 4.0 shows "4".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalPocketsValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalPockets: " + new java.text.DecimalFormat("##.##").format(CreracesModVariables.MapVariables.get(world).TotalPockets);
	}
}
