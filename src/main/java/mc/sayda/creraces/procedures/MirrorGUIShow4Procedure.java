package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class MirrorGUIShow4Procedure {
	public static boolean execute(Entity entity) {
		// A null entity shows no picture, as every MirrorGUIShow procedure returns false then.
		if (entity == null)
			return false;
		// Style 4 picks this fox picture (0 orange, 1 golden, 2 white, 3 black, 4 red, 5 blue, 6 purple).
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 4;
	}
}
