package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The one player-tick handler: runs the race passives (each checks its own race) and counts the
 * ability and passive cooldowns down by one per tick until they reach 0.
 */
@Mod.EventBusSubscriber
public class RacePlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs once per tick, in the end phase and on the server only, so the client never counts
		// cooldowns down itself.
		if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.m_5776_()) {
			execute(event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	private static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each passive runs before the countdown, so it sees this tick's cooldown values.
		IfDragonbornProcedure.execute(world, x, y, z, entity);
		IfMermaidProcedure.execute(world, x, y, z, entity);
		IfNaiadProcedure.execute(world, x, y, z, entity);
		IfNightFairyProcedure.execute(world, x, y, z, entity);
		IfWinterFairyProcedure.execute(world, x, y, z, entity);
		// Cooldowns may hold fractions or, with AH above 100, negative values; all end at 0.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Skipped once all three are 0, so no sync is sent then; a cooldown of 2.5 reaches 0
			// on the third tick.
			if (capability.UltimateCooldown != 0 || capability.UltimateCooldown2 != 0 || capability.PassiveCooldown != 0) {
				capability.UltimateCooldown = Math.max(0, capability.UltimateCooldown - 1);
				capability.UltimateCooldown2 = Math.max(0, capability.UltimateCooldown2 - 1);
				capability.PassiveCooldown = Math.max(0, capability.PassiveCooldown - 1);
				capability.syncPlayerVariables(entity);
			}
		});
	}
}
