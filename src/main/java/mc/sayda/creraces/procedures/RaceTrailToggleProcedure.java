/*
 * Flips the entity's Trail flag in its PLAYER_VARIABLES_CAPABILITY data and syncs it after the
 * write. For a Player whose f_19853_.m_5776_() is false, it then passes a colored Disabled or
 * Enabled trail text to m_5661_.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RaceTrailToggleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing capability makes the read fall back to a new PlayerVariables, while the
		// ifPresent writes below skip, so only the text results.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Trail) {
			{
				boolean _setval = (false);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Trail = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Your Trail is now §cDisabled"), false);
		} else {
			{
				boolean _setval = (true);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Trail = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Your Trail is now §aEnabled"), false);
		}
	}
}
