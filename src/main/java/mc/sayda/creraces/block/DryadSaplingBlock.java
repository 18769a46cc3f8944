/*
 * Plant-material block that reports its coordinates and the placing entity to
 * DryadTreeSetLocationProcedure once it is placed.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.DryadTreeSetLocationProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class DryadSaplingBlock extends Block {
	public DryadSaplingBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.PLANT));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// This runs after the superclass hook. The item stack is not passed on, so only the
		// position and the entity reach the procedure.
		DryadTreeSetLocationProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
