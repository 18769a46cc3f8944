/*
 * Handles the set form of the race-leader command: when "command" is set and "race" is ratkin,
 * RatKing in the world data receives the m_20149_ value of the entity named by the "player"
 * argument. The data is then synced, the caller is told, and the change is logged with that
 * entity's display name. This is the field ResetRaceLeadersProcedure sets back to "None".
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SetRaceLeadersProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (StringArgumentType.getString(arguments, "command").toLowerCase().equals("set")) {
			if (StringArgumentType.getString(arguments, "race").toLowerCase().equals("ratkin")) {
				// The "player" argument is resolved three separate times, for the stored value,
				// for the chat line and for the log. Each lookup uses its own helper, which prints
				// the trace and returns null on failure.
				CreracesModVariables.MapVariables.get(world).RatKing = new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().m_20149_();
				CreracesModVariables.MapVariables.get(world).syncData(world);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("The Ratking leader has now been set to " + new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().m_5446_().getString()), false);
				String tempName = new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().m_5446_().getString();
				// The log line names the command's caller first and the chosen leader second.
				CreracesMod.LOGGER.info((entity.m_5446_().getString()) + " set the Ratking leader to " + tempName);
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Make sure to enter a valid race!"), false);
			}
		} else if ((!StringArgumentType.getString(arguments, "command").equals("help")) && ((!StringArgumentType.getString(arguments, "command").equals("set")) && ((!StringArgumentType.getString(arguments, "command").equals("reset"))))) {
			// As in the reset procedure, only the set test ignores case, so "SET" is handled above
			// while "Reset" ends in this message.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§cUnkown command, Try /raceleader help for a list of commands"), false);
		}
	}
}
