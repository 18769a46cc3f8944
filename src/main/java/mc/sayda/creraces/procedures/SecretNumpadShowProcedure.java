package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadShowProcedure {
	public static boolean execute(Entity entity) {
		// A null entity shows neither numpad nor description; otherwise exactly one of them shows.
		if (entity == null)
			return false;
		// The numpad replaces the description while SecretNumpad is on.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SecretNumpad;
	}
}
