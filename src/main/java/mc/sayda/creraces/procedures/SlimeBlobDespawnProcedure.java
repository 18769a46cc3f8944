/*
 * Queues removal of the entity through CreracesMod.queueServerWork with a delay of 160; the
 * client-side check runs when the task fires, not when it is queued.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SlimeBlobDespawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		CreracesMod.queueServerWork(160, () -> {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		});
	}
}
