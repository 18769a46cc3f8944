/*
 * Handles a player's interaction with a dryad root block, keyed by the "source" string in the
 * block entity's persistent data and the dx/dy/dz tree coordinates in the player capability. A
 * normal click shows a confirmation prompt and, if the root has no source yet, stamps it with the
 * player's UUID string. A sneaking click clears the stored coordinates when they match this root
 * and returns a sapling if a log core sits two blocks above. It then replaces the root with a
 * vanilla default block state. Block-entity writes run only on the logical server.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.items.ItemHandlerHelper;

public class DryadRootRemoveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The player may act if their IsRace equals 9.3 or if the root's "source" equals their
		// UUID string; either alone is enough, so a root with no source still passes for a 9.3
		// player.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace
				== 9.3 || (new Object() {
			// Returns the string stored under the tag, or "" when there is no block entity; a
			// missing key also comes back as "", so both cases read as unclaimed.
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}
				.getValue(world, BlockPos.m_274561_(x, y, z), "source")).equals(entity.m_20149_())) {
			// Without sneaking nothing is removed; the action-bar prompt only tells the player to
			// repeat the click while sneaking.
			if (!entity.m_6144_()) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Are you sure you want to remove your tree location? Shift right-click it to remove it."),
							(true));
				// Claims an unowned root for whoever clicked it; a root that already has a source
				// is left unchanged.
				if (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}
						.getValue(world, BlockPos.m_274561_(x, y, z), "source").equals("")) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("§7(source updated)"), (false));
					// The write runs only server-side, and sendBlockUpdated pushes the changed
					// block entity to clients.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("source", (entity.m_20149_()));
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
				}
			} else {
				// DryadTreeSetLocationProcedure places the root at y-1 and stores dy as y+1, so
				// for a root at (10, 64, -5) the stored location is (10, 66, -5), which matches
				// here. The fields are only cleared when all three match.
				if (x == (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx && (
						y + 2) == (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy
						&& z == (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz) {
					{
						// Each coordinate is reset and synced separately; all three at 0 is the
						// state DryadTreeSetLocationProcedure requires before it will claim a new
						// location.
						double _setval = (double) 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dx = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dy = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// One sapling is handed back only when a log core stands two blocks above the
				// root, independent of the coordinate check above.
				if (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60734_() == CreracesModBlocks.DRYAD_LOG_CORE.get()
						&& entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(CreracesModBlocks.DRYAD_SAPLING.get()).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					// Builds a vanilla default state and copies over any properties with the same
					// name from the root's current state; values the target rejects are skipped
					// silently by the empty catch.
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					BlockState _bs = Blocks.f_50546_.m_49966_();
					BlockState _blockstate = world.m_8055_(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _blockstate.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// Flag 3 both notifies neighbours and sends the change to clients.
					world.m_7731_(_bp, _bs, 3);
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Dryad Tree location §cremoved§f!"), (false));
			}
		}
	}
}
