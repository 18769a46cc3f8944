/*
 * For entities whose IsRace is exactly 9.3, drops one DRYAD_APPLE item at the position and
 * replaces the block with DRYAD_LEAVES_FLOWERING. Matching block-state properties are carried over
 * to the new block. Any other entity gets a message, and the block is left unchanged.
 */
package mc.sayda.creraces.procedures;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class DryadLeavesFruitHarvestProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) {
			if (world instanceof ServerLevel _level) {
				// The item spawns 0.75 below y and gets m_32010_(10) before it is added. On a
				// non-server level no item is made, yet the block is still replaced.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, (y - 0.75), z, new ItemStack(CreracesModItems.DRYAD_APPLE.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				// Copies each property of the old state whose name also exists on the new block.
				// If the new property rejects a value, the empty catch drops it and that property
				// keeps its starting value.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.m_7731_(_bp, _bs, 3);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You can't seem to harvest it"), (true));
		}
	}
}
