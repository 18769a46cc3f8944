/*
 * Builds the A2CD label from the player variables, with defaults if the capability is missing. The
 * format drops trailing zeros, so 3.0 prints as 3.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class A2CDValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "A2CD: " + new java.text.DecimalFormat("##.##").format((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD);
	}
}
