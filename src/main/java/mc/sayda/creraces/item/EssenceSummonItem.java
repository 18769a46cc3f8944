package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.EssenceSummonSummonProcedure;
import mc.sayda.creraces.procedures.UndeadSummonsSetModeProcedure;
import mc.sayda.creraces.procedures.UndeadSummonsSetPosProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EssenceSummonItem extends Item {
	public EssenceSummonItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * From the main hand: re-summons the stored undead, or while sneaking toggles Follow/Standard
	 * on the nearby summons. From the off hand (main hand holding something else): commands the
	 * summons to the looked-at point, or while sneaking switches this essence between Move and
	 * Attack, as UndeadSummonsSetPosProcedure describes.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The position is read once and passed to both command procedures. The summon procedure
		// takes only the world and the player.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The off hand is tested first. Sneaking with the essence in the off hand therefore still
		// goes to the position procedure and never reaches the mode toggle.
		if (hand == InteractionHand.OFF_HAND) {
			UndeadSummonsSetPosProcedure.execute(world, x, y, z, entity, itemstack);
		} else if (entity.m_6144_()) {
			UndeadSummonsSetModeProcedure.execute(world, x, y, z, entity, itemstack);
		} else {
			EssenceSummonSummonProcedure.execute(world, entity);
		}
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
