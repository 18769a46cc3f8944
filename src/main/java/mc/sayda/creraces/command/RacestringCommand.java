/*
 * Adds /racestring <value> for level-0 sources and hands the context and the calling entity to
 * RacestringCommandExecutedProcedure.
 */
package mc.sayda.creraces.command;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.commands.Commands;

import mc.sayda.creraces.procedures.RacestringCommandExecutedProcedure;

import com.mojang.brigadier.arguments.StringArgumentType;

@Mod.EventBusSubscriber
public class RacestringCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// string() accepts one word or a quoted phrase. So /racestring "two words" passes both
		// words as one value, unlike the word() arguments elsewhere.
		event.getDispatcher().register(Commands.m_82127_("racestring").requires(s -> s.m_6761_(0)).then(Commands.m_82129_("value", StringArgumentType.string()).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			// The procedure reads the value from the context; it is not read here.
			RacestringCommandExecutedProcedure.execute(arguments, entity);
			return 0;
		})));
	}
}
