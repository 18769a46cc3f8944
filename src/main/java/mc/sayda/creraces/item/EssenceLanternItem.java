/*
 * Using the lantern passes the level, the player and the stack in the used hand to
 * EssenceLanternUseProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.EssenceLanternUseProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EssenceLanternItem extends Item {
	public EssenceLanternItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// This same stack object goes to the procedure and is then returned through m_19090_, so
		// any change the procedure makes to it is part of the result.
		ItemStack itemstack = entity.m_21120_(hand);
		EssenceLanternUseProcedure.execute(world, entity, itemstack);
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
