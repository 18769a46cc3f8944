/*
 * Reads the balance through the capability, writes the reduced balance back and syncs it, then
 * hands over the item; the check and the write each read the capability separately.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * A shop's buy button: the cost comes out of Coins and one of the item is given, only when there
 * are enough Coins.
 */
public class ShopBuyProcedure {
	public static void execute(Entity entity, double cost, ItemLike item) {
		if (entity == null)
			return;
		// An exact balance is enough: with 10 Coins and a cost of 10 the purchase goes through and
		// leaves 0.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= cost) {
			{
				// The new balance is computed before the write so the lambda gets an effectively
				// final value; for example, 25 Coins at a cost of 7.5 leaves 17.5.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - cost;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Coins are taken from any entity that has the capability, but only a Player receives
			// the item.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(item);
				// The stack is set to exactly one item, whatever count the constructor gave it.
				_setstack.m_41764_(1);
				// giveItemToPlayer puts the stack into the inventory and drops near the player
				// whatever does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
