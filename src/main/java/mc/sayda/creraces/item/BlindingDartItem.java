/*
 * An item with default properties whose m_7579_ override runs BlindingDartEffectProcedure on both
 * entities it is given after the superclass call, whatever that call returns, and hands the
 * superclass result back unchanged.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.BlindingDartEffectProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BlindingDartItem extends Item {
	public BlindingDartItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		BlindingDartEffectProcedure.execute(entity, sourceentity);
		return retval;
	}
}
