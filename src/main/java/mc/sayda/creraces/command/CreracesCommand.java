/*
 * Builds /creraces as a tree of three arguments, each level with its own handler. A command word
 * alone runs the help procedure. A word followed by a target runs the reset procedure. A word,
 * target and number sets the target's race when the word is setrace, and otherwise also resets.
 * Nothing is attached to /creraces alone.
 */
package mc.sayda.creraces.command;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.Commands;

import mc.sayda.creraces.procedures.SetRaceProcedure;
import mc.sayda.creraces.procedures.CreracesResetCommandExecutedProcedure;
import mc.sayda.creraces.procedures.CreracesHelpCommandExecutedProcedure;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

@Mod.EventBusSubscriber
public class CreracesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Every branch requires the source to pass m_6761_(2), while the player commands in this
		// package pass 0.
		event.getDispatcher().register(Commands.m_82127_("creraces").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("command", StringArgumentType.word()).then(Commands.m_82129_("target", EntityArgument.m_91449_()).then(Commands.m_82129_("raceID", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// The match is exact and case-sensitive. "Setrace" or any other word falls to
					// the reset branch even though a race number was given.
					if (StringArgumentType.getString(arguments, "command").equals("setrace")) {
						// setrace picks the race as a race selection does
						Entity target = EntityArgument.m_91452_(arguments, "target");
						double raceID = DoubleArgumentType.getDouble(arguments, "raceID");
						// raceID stays a double, so a value like 2.5 reaches SetRaceProcedure
						// unchanged.
						SetRaceProcedure.execute(target, raceID, true);
						// Feedback goes only to a Player source; a source with no player entity
						// gets no message. For raceID 3 the text ends "is now 3.0", because the
						// double is concatenated as is.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("The race of " + target.m_5446_().getString() + " is now " + raceID), false);
					} else {
						CreracesResetCommandExecutedProcedure.execute(world, x, y, z, arguments, entity);
					}
					// Every branch returns 0 whatever the procedure did.
					return 0;
				})).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// The command word is not checked here, so any word followed by a target runs
					// the reset.
					CreracesResetCommandExecutedProcedure.execute(world, x, y, z, arguments, entity);
					return 0;
				})).executes(arguments -> {
					Entity entity = arguments.getSource().m_81373_();
					// Any single word, including setrace, reaches the help procedure.
					CreracesHelpCommandExecutedProcedure.execute(arguments, entity);
					return 0;
				})));
	}
}
