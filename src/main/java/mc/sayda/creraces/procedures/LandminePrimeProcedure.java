/*
 * Arms a landmine when the entity is holding the Blocks.f_50077_ item. The block at x, y, z
 * becomes the active landmine, a player gets a notice, and one of that item is removed from the
 * inventory.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class LandminePrimeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is tested against ItemStack.f_41583_ instead of a held item.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50077_.m_5456_()) {
			BlockPos pos = BlockPos.m_274561_(x, y, z);
			BlockState _bs = CreracesModBlocks.LANDMINE_ACTIVE.get().m_49966_();
			BlockState _bso = world.m_8055_(pos);
			// carry over matching block state properties from the block being replaced
			for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
				// Properties are matched by name on the landmine's state definition; a rejected
				// value's exception is swallowed, leaving that property at its default.
				Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (_property != null && _bs.m_61143_(_property) != null)
					try {
						_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
					} catch (Exception e) {
					}
			}
			world.m_7731_(pos, _bs, 3);
			// The § codes colour "Armed" green and then switch back to white.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Landmine \u00A7aArmed\u00A7f!"), true);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(Blocks.f_50077_);
				// Removes a count of 1, matching by item type only.
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
