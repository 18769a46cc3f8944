/*
 * Branches on the "command" string argument of /creraces. "help" sends three usage lines to a
 * Player, and "reset" dispatches "creraces reset" followed by the entity's m_20149_ value. Any
 * word other than help, reset or setrace gets an unknown-command reply, and setrace matches no
 * branch, so nothing happens.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CreracesHelpCommandExecutedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (StringArgumentType.getString(arguments, "command").equals("help")) {
			// Each line is sent separately with false as the second argument to m_5661_, and each
			// repeats the Player and m_5776_ check.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7- /creraces reset <user> (Resets the users race & class)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7- /creraces setrace <user> <raceID> (Sets the race of the user)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7- /creraces help (Brings up this help guide for the user)"), false);
		} else if (StringArgumentType.getString(arguments, "command").equals("reset")) {
			// m_20194_ must be non-null because it is dereferenced to reach the dispatcher. The
			// command runs at permission level 4 with the entity as its source.
			if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
				Entity extent = entity;
				extent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, extent.m_20182_(), extent.m_20155_(),
						extent.f_19853_ instanceof ServerLevel _level ? _level : null, 4, extent.m_7755_().getString(), extent.m_5446_(), extent.f_19853_.m_7654_(), extent), "creraces reset " + entity.m_20149_());
			}
		} else if (!StringArgumentType.getString(arguments, "command").equals("reset") && !StringArgumentType.getString(arguments, "command").equals("setrace") && !StringArgumentType.getString(arguments, "command").equals("help")) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§cUnkown command, Try \"/creraces help\" for a list of commands"), false);
		}
	}
}
