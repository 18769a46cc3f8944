/*
 * Handles the reset form of the race-leader command: when "command" is reset and "race" is ratkin,
 * the world's RatKing entry becomes "None", is synced, and the change is reported to the caller
 * and logged. Any race other than ratkin gets a validation message instead.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ResetRaceLeadersProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (StringArgumentType.getString(arguments, "command").toLowerCase().equals("reset")) {
			if (StringArgumentType.getString(arguments, "race").toLowerCase().equals("ratkin")) {
				CreracesModVariables.MapVariables.get(world).RatKing = "None";
				// Sync follows the write so the cleared RatKing value is propagated through
				// syncData; without it only the stored field would change.
				CreracesModVariables.MapVariables.get(world).syncData(world);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("The Ratking leader has now been reset"), false);
				CreracesMod.LOGGER.info((entity.m_5446_().getString()) + " reset the Ratking leader");
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Make sure to enter a valid race!"), false);
			}
		} else if ((!StringArgumentType.getString(arguments, "command").equals("help")) && ((!StringArgumentType.getString(arguments, "command").equals("set")) && ((!StringArgumentType.getString(arguments, "command").equals("reset"))))) {
			// The reset test ignores case but these comparisons do not, so "RESET" was handled
			// above while "Set" lands here; exact "set" and "help" produce nothing in this
			// procedure.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§cUnkown command, Try /raceleader help for a list of commands"), false);
		}
	}
}
