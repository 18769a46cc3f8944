/*
 * Wooden block paired with a DryadRootBlockEntity, which it creates for each position it occupies.
 * Using the block passes its coordinates and the player to DryadRootRemoveProcedure.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.block.entity.DryadRootBlockEntity;
import mc.sayda.creraces.procedures.DryadRootRemoveProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class DryadRootBlock extends Block implements EntityBlock {
	public DryadRootBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.WOOD));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// The procedure gets the world and coordinates but not the block entity, so it has to look
		// the entity up at that position if it needs it.
		DryadRootRemoveProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// A fresh entity is created here holding only its position and state; anything else is
		// added to it later.
		return new DryadRootBlockEntity(pos, state);
	}
}
