/*
 * Builds the "TotalGates: " label from the world-wide map variables, so every player sees the same
 * count; 3.0 shows "3".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalGatesValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalGates: " + new java.text.DecimalFormat("##.##").format(CreracesModVariables.MapVariables.get(world).TotalGates);
	}
}
