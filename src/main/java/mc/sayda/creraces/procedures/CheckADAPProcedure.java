/*
 * Sends a Player one line of text with the AD, AP, UltimateCooldown and UltimateCooldown2 values
 * from its player-variables capability, in the form "AD: x / AP: y / A1: z / A2: w".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CheckADAPProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean toggle = false;
		// Each value comes from a separate capability lookup. When the capability is absent, each
		// lookup falls back to a new PlayerVariables, so the text shows that class's defaults.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("AD: " + entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).AD + " / AP: "
					+ entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).AP + " / A1: "
					+ entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown + " / A2: "
					+ entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown2), true);
	}
}
