/*
 * Builds the "WorldState: " label from the world-wide WorldState map variable, at most two
 * decimals, so 2.0 shows "2".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class WorldStateValueProcedure {
	public static String execute(LevelAccessor world) {
		return "WorldState: " + new java.text.DecimalFormat("##.##").format(CreracesModVariables.MapVariables.get(world).WorldState);
	}
}
