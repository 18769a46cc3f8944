/*
 * Use runs in two steps: m_7203_ starts it through m_6672_ on the player and returns the stack in
 * that hand, and m_5922_ finishes it by running DryadSapEffectProcedure on the entity before
 * m_41774_(1) is applied to the stack.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.DryadSapEffectProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class DryadSapItem extends Item {
	public DryadSapItem() {
		super(new Item.Properties().m_41487_(16));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// A fixed 32 for every stack, whatever its count.
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		entity.m_6672_(hand);
		return InteractionResultHolder.m_19090_(entity.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		DryadSapEffectProcedure.execute(entity);
		itemstack.m_41774_(1);
		// The returned stack replaces the one used: a stack that m_41619_ reports empty after the
		// m_41774_(1) call is swapped for a fresh Items.f_42590_ stack, and any other stack comes
		// back as is.
		return itemstack.m_41619_() ? new ItemStack(Items.f_42590_) : itemstack;
	}
}
