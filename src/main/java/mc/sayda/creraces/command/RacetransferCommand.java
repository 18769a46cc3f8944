/*
 * Adds /racetransfer <type> <player> <amount> for level-0 sources. Only the full form has a
 * handler, which passes the context and the caller to RaceTransferManagerProcedure.
 */
package mc.sayda.creraces.command;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.Commands;

import mc.sayda.creraces.procedures.RaceTransferManagerProcedure;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

@Mod.EventBusSubscriber
public class RacetransferCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// doubleArg() sets no bounds, so zero, negative and fractional amounts all reach the
		// procedure, and any range check is left to it. The type argument is a single word.
		event.getDispatcher().register(Commands.m_82127_("racetransfer").requires(s -> s.m_6761_(0)).then(Commands.m_82129_("type", StringArgumentType.word()).then(Commands.m_82129_("player", EntityArgument.m_91466_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			RaceTransferManagerProcedure.execute(arguments, entity);
			return 0;
		})))));
	}
}
