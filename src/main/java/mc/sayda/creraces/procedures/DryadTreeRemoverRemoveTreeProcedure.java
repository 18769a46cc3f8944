/*
 * Tears down a dryad tree when the remover is used on either a log core or a sapling. Each path
 * destroys the tree's blocks without drops and puts a vanilla default block where the root was. It
 * then zeroes the player's dx/dy/dz so DryadTreeSetLocationProcedure can claim a new spot. After
 * that it gives back one sapling, starts a 25-minute call-dryad effect, and takes one remover item
 * from the inventory. Any other block only produces a hint message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.ItemHandlerHelper;

public class DryadTreeRemoverRemoveTreeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A log core marks the tree's middle: the root sits two blocks below it and the trunk runs
		// upward.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == CreracesModBlocks.DRYAD_LOG_CORE.get()) {
			// The top block at y+4 is broken only if it is a dryad log, so unrelated blocks above
			// a shorter tree survive.
			if (world.m_8055_(BlockPos.m_274561_(x, y + 4, z)).m_60734_() == CreracesModBlocks.DRYAD_LOG.get())
				world.m_46961_(BlockPos.m_274561_(x, y + 4, z), false);
			// The false argument breaks each block without dropping items; this clears the column
			// from y-2 through y+3.
			world.m_46961_(BlockPos.m_274561_(x, y + 0, z), false);
			world.m_46961_(BlockPos.m_274561_(x, y - 1, z), false);
			world.m_46961_(BlockPos.m_274561_(x, y + 1, z), false);
			world.m_46961_(BlockPos.m_274561_(x, y + 2, z), false);
			world.m_46961_(BlockPos.m_274561_(x, y + 3, z), false);
			world.m_46961_(BlockPos.m_274561_(x, y - 2, z), false);
			// After it is broken, the root position at y-2 is refilled with a vanilla default
			// state using flag 3 so clients see it.
			world.m_7731_(BlockPos.m_274561_(x, y - 2, z), Blocks.f_50546_.m_49966_(), 3);
			{
				// Zeroing all three coordinates marks the player as having no tree, which
				// DryadTreeSetLocationProcedure checks before it will claim a new one.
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
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(CreracesModBlocks.DRYAD_SAPLING.get()).m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// 30000 ticks at 20 per second is 25 minutes, the same grace period as in the chat
			// message.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.CALL_DRYAD.get(), 30000, 0, false, false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You have a 25 minute grace period to plant your tree before you get debuffed without it"),
						(false));
			// Removes at most one item matched only by item type, ignoring stack data, and also
			// searches the crafting grid passed as the last argument.
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(stackToCheck -> {
					ItemStack itemstackToRemove = new ItemStack(CreracesModItems.DRYAD_TREE_REMOVER.get());
					return itemstackToRemove.m_41720_() == stackToCheck.m_41720_();
				}, (int) ((1)), _player.f_36095_.m_39730_());
		} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == CreracesModBlocks.DRYAD_SAPLING.get()) {
			world.m_46961_(BlockPos.m_274561_(x, y + 0, z), false);
			world.m_46961_(BlockPos.m_274561_(x, y - 1, z), false);
			world.m_7731_(BlockPos.m_274561_(x, y - 1, z), Blocks.f_50546_.m_49966_(), 3);
			{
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
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(CreracesModBlocks.DRYAD_SAPLING.get()).m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.CALL_DRYAD.get(), 30000, 0, false, false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You have a 25 minute grace period to plant your tree before you get debuffed without it"),
						(false));
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(stackToCheck -> {
					ItemStack itemstackToRemove = new ItemStack(CreracesModItems.DRYAD_TREE_REMOVER.get());
					return itemstackToRemove.m_41720_() == stackToCheck.m_41720_();
				}, (int) ((1)), _player.f_36095_.m_39730_());
		} else {
			// Reached for any other block; nothing in the world or the player data changes.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(
						"Shift + right-click on a Dryad Log Core block or a Dryad Sapling to remove/move the tree!"), (false));
		}
	}
}
