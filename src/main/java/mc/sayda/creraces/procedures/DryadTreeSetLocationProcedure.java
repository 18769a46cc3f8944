/*
 * Claims a dryad tree site when a player with IsRace 9.3 and no stored location (dx, dy and dz all
 * 0) acts on a block standing on dirt. It records the location in the player capability and turns
 * the block beneath into a dryad root. It then tags that root's block entity with the player's
 * raceTeam and UUID. DryadRootRemoveProcedure and DryadTreeRemoverRemoveTreeProcedure later read
 * these same fields.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class DryadTreeSetLocationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All three coordinates must be exactly 0. A player who already has a tree, or whose race
		// is not 9.3, falls through silently with no message.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace
				== 9.3 && ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx
						== 0
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy == 0
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz
						== 0)) {
			// The block below must be in either the forge or the vanilla dirt tag.
			if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_204336_(BlockTags.create(new ResourceLocation("forge:dirt")))
					|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:dirt")))) {
				{
					// For a click at (10, 65, -5), the stored location becomes (10, 66, -5), two
					// above the root placed at (10, 64, -5).
					double _setval = x + 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dx = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = y + 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = z + 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The root must be placed before the block-entity writes below, because they
					// look up the block entity at this same position.
					BlockPos _bp = BlockPos.m_274561_(x, y - 1, z);
					BlockState _bs = CreracesModBlocks.DRYAD_ROOT.get().m_49966_();
					BlockState _blockstate = world.m_8055_(_bp);
					// Copies same-named properties from the replaced block into the root state,
					// silently ignoring values it refuses.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _blockstate.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_bp, _bs, 3);
				}
				// Both tags are written only server-side; each write sends a block update so
				// clients receive the new data.
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos.m_274561_(x, y - 1, z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("raceTeam",
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos.m_274561_(x, y - 1, z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("source", (entity.m_20149_()));
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Dryad Sapling §aClaimed§f!"), (false));
			} else {
				// Shown on the action bar; the player data and the world stay unchanged.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Make sure the block beneath is a type of Dirt Block!"), (true));
			}
		}
	}
}
