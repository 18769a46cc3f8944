/*
 * Tells a screen to show the description, returning the opposite of SecretNumpadShowProcedure.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadHideProcedure {
	public static boolean execute(Entity entity) {
		// For a null entity both procedures return false, so neither the description nor the
		// numpad is shown.
		if (entity == null)
			return false;
		// The description shows while the numpad is off.
		return !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SecretNumpad;
	}
}
