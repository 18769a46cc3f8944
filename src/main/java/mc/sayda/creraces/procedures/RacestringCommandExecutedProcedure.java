/*
 * Lets only an entity whose IsRace equals 5.3 set its RaceString from the command's "value"
 * argument, writing it to PLAYER_VARIABLES_CAPABILITY and syncing it. Any other IsRace value gets
 * a refusal text instead.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RacestringCommandExecutedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// This is an exact double comparison, so only a stored value of exactly 5.3 passes. A
		// missing capability reads a default PlayerVariables.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			{
				String _setval = (String) (StringArgumentType.getString(arguments, "value"));
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RaceString = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The confirmation re-reads RaceString from the capability, so it shows what was
			// stored, not the raw argument.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(("Variable RaseString set to: "
						+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceString)), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Your race cannot use this command!"), false);
		}
	}
}
