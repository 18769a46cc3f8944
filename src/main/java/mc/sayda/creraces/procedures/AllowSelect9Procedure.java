package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class AllowSelect9Procedure {
	public static boolean execute(Entity entity) {
		// Every AllowSelect procedure reads the same flag, so choosing any race closes them all.
		if (entity == null)
			return false;
		// A race can be selected only while the player has not chosen one yet.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace == false;
	}
}
