/*
 * Adds /raceleader for level-2 sources in three forms. "list" runs RaceListLeadersProcedure. A
 * command word and a race word followed by a player run SetRaceLeadersProcedure, and the two words
 * alone run ResetRaceLeadersProcedure. A command word with no race has no handler. The words are
 * not read here; the procedures receive the whole context.
 */
package mc.sayda.creraces.command;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.Commands;

import mc.sayda.creraces.procedures.SetRaceLeadersProcedure;
import mc.sayda.creraces.procedures.ResetRaceLeadersProcedure;
import mc.sayda.creraces.procedures.RaceListLeadersProcedure;

import com.mojang.brigadier.arguments.StringArgumentType;

@Mod.EventBusSubscriber
public class RaceleaderCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// "list" is a literal, so it matches only that exact word and takes nothing after it.
		event.getDispatcher().register(Commands.m_82127_("raceleader").requires(s -> s.m_6761_(2)).then(Commands.m_82127_("list").executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			RaceListLeadersProcedure.execute(world, entity);
			return 0;
		})).then(Commands.m_82129_("command", StringArgumentType.word()).then(Commands.m_82129_("race", StringArgumentType.word()).then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			// This gets the same context as the reset branch, plus the player argument.
			SetRaceLeadersProcedure.execute(world, arguments, entity);
			return 0;
		})).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			// Reached when no player follows the race word.
			ResetRaceLeadersProcedure.execute(world, arguments, entity);
			return 0;
		}))));
	}
}
