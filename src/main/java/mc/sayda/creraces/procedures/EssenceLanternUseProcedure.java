/*
 * Asks for confirmation before resetting an item's summoning session. The first use marks the
 * stack's "warn" value and shows a prompt. A second use before a 60-tick delayed job clears that
 * mark calls UndeadChangeSessionProcedure.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EssenceLanternUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.m_6144_()) {
			// Any value other than 1 means no confirmation is pending, so this use only arms it.
			if (itemstack.m_41784_().m_128459_("warn") != 1) {
				itemstack.m_41784_().m_128347_("warn", 1);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Are you sure you want to reset your summoning session?"), true);

				// clear the pending confirmation after 60 ticks
				CreracesMod.queueServerWork(60, () -> {
					if (itemstack.m_41784_().m_128459_("warn") == 1) {
						itemstack.m_41784_().m_128347_("warn", 0);
					}
				});
			} else {
				UndeadChangeSessionProcedure.execute(entity);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Summoning session reset!"), true);
				// Clearing the mark makes the next use ask for confirmation again instead of
				// resetting at once.
				itemstack.m_41784_().m_128347_("warn", 0);
			}
		}
	}
}
