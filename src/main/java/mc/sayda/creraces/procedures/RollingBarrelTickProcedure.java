/*
 * Checks the block 0.2 below the given point, and when that block is none of five listed ones,
 * sets off a power-1 explosion with ExplosionInteraction.NONE, summons a short lingering cloud and
 * removes this entity. Otherwise nothing happens and the entity stays.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class RollingBarrelTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double timer = 0;
		boolean activate = false;
		// The same position is fetched five times. The listed blocks leave the entity intact, and
		// any other block below it triggers the whole sequence.
		if (!(world.m_8055_(BlockPos.m_274561_(x, y - 0.2, z)).m_60734_() == Blocks.f_50016_ || (world.m_8055_(BlockPos.m_274561_(x, y - 0.2, z)).m_60734_() == Blocks.f_50626_ || (world.m_8055_(BlockPos.m_274561_(x, y - 0.2, z)).m_60734_() == Blocks.f_50627_ || (world.m_8055_(BlockPos.m_274561_(x, y - 0.2, z)).m_60734_() == Blocks.f_50034_ || world.m_8055_(BlockPos.m_274561_(x, y - 0.2, z)).m_60734_() == Blocks.f_50359_))))) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_255391_(entity, x, y, z, (float) 1, false, Level.ExplosionInteraction.NONE);
			}
			// Runs as a permission-level-4 source at (x, y, z), so "~ ~0.1 ~" places the cloud 0.1
			// above that point. Weakness (effect 18, the potion's 1800 ticks) goes in Effects, as a
			// second Potion tag would replace the slowness.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("summon minecraft:area_effect_cloud ~ ~0.1 ~ {Radius:2f,Duration:20,Particle:mobSpell,Color:12985533,Potion:\"slowness\",Effects:[{Id:18b,Duration:1800}]}"));
			// Removal comes after the explosion, which takes this entity as its source, and after
			// the cloud command; on the client side nothing is removed.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}
