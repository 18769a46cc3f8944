/*
 * Wooden block that keeps a FACING value in its state. Using it passes its coordinates and the
 * player to DryadExpansionPanelExpandProcedure.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.DryadExpansionPanelExpandProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class DryadExpansionPanelBlock extends Block {
	/**
	 * FACING must also be added in m_7926_; otherwise setting it in m_5573_ would throw, because
	 * the property would not belong to this block's states.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	public DryadExpansionPanelBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.WOOD));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Declares FACING as this block's only added property, after whatever the superclass adds.
		builder.m_61104_(FACING);
	}

	/** The panel faces the player who places it, so the new room opens the way that player looks. */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is ignored and SUCCESS is always returned. The procedure runs on
		// every call from either side, so any client/server split has to happen inside it.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		DryadExpansionPanelExpandProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}
}
