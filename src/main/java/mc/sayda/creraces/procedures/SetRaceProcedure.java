package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Sets the race and its backup copy IsRace2 (which a respawn restores IsRace from). chosen is
 * HasChoosenRace, which the AllowSelect procedures and the respawn menu read; RaceUpdate makes
 * the race state be applied again. An undead (race 1) starts with every summon slot (dy) free and
 * its full remains allowance (dx).
 */
public class SetRaceProcedure {
	public static void execute(Entity entity, double race, boolean chosen) {
		if (entity == null)
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = race;
			// Both copies are set together; otherwise a respawn would restore the previous race.
			capability.IsRace2 = race;
			capability.HasChoosenRace = chosen;
			capability.RaceUpdate = true;
			// Only race 1 gets these caps; other races keep their current dx and dy.
			if (race == 1) {
				capability.dy = UndeadCommonConfiguration.SUMMONCAP.get();
				capability.dx = UndeadCommonConfiguration.REMAINSCAP.get();
			}
			capability.syncPlayerVariables(entity);
		});
	}
}
