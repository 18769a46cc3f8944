package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Starts a new summoning session: the player's session id (dz) moves on by one, so every summon
 * that still carries the old "session" no longer matches its owner and is released on its next
 * tick (TitanOnTickProcedure), leaving an essence where it had a tier. So every summon slot (dy)
 * is free again, and the remains allowance (dx) is full again.
 */
public class UndeadChangeSessionProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// For example, dz 4 becomes 5, and every summon still tagged with session 4 stops
			// matching its owner.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz + 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dz = _setval;
				// The slots and the allowance are set to the configured caps, not added to. The
				// config is read on every call.
				capability.dy = UndeadCommonConfiguration.SUMMONCAP.get();
				capability.dx = UndeadCommonConfiguration.REMAINSCAP.get();
				// Sync once, after all three values are set, so the client gets them together.
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
