/*
 * Adds /racetrail, which takes no arguments and needs level 0, and passes the calling entity to
 * RaceTrailToggleProcedure.
 */
package mc.sayda.creraces.command;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.commands.Commands;

import mc.sayda.creraces.procedures.RaceTrailToggleProcedure;

@Mod.EventBusSubscriber
public class RacetrailCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("racetrail").requires(s -> s.m_6761_(0)).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			// Only the caller's own entity is passed, so the command never toggles another
			// player's trail.
			RaceTrailToggleProcedure.execute(entity);
			return 0;
		}));
	}
}
