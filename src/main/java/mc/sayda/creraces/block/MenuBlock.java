/*
 * Stone block that is given a name and a menu factory at construction, so each instance can open a
 * different menu. Using it hands the player, its coordinates, the name and the factory to
 * OpenMenuProcedure.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.OpenMenuProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.IContainerFactory;

/**
 * A block whose use opens its menu at the block's own position, as RatDenCenterBlock does.
 */
public class MenuBlock extends Block {
	/**
	 * Set once per instance and passed unchanged to OpenMenuProcedure on every use.
	 */
	private final String name;
	/**
	 * The menu factory for this instance, forwarded as is.
	 */
	private final IContainerFactory<?> menu;

	public MenuBlock(String name, IContainerFactory<?> menu) {
		super(BlockBehaviour.Properties.m_60939_(Material.STONE));
		this.name = name;
		this.menu = menu;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// The argument order differs from the other blocks: the player comes first, then the
		// coordinates, and no world is passed.
		OpenMenuProcedure.execute(entity, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), name, menu);
		return InteractionResult.SUCCESS;
	}
}
