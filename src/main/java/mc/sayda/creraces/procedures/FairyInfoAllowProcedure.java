package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class FairyInfoAllowProcedure {
	public static boolean execute(Entity entity) {
		// A null entity keeps the pages closed; a missing capability falls back to default
		// variables.
		if (entity == null)
			return false;
		// The fairy info pages can be browsed only while the player has not chosen a race yet.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace == false;
	}
}
