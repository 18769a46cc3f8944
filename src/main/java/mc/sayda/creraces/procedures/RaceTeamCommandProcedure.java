/*
 * Takes the command's "team" string argument and stores it twice on the entity: as raceTeam in
 * PLAYER_VARIABLES_CAPABILITY (then synced), and under the key "raceTeam" in getPersistentData().
 * It then hands a confirmation text naming the team to m_5661_.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RaceTeamCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			String _setval = (String) (StringArgumentType.getString(arguments, "team"));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.raceTeam = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The persistent-data copy is written even when the capability is absent and the ifPresent
		// above skipped its write.
		entity.getPersistentData().m_128359_("raceTeam", StringArgumentType.getString(arguments, "team"));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("You are now appart of the \"" + StringArgumentType.getString(arguments, "team") + "\" team!")), false);
	}
}
