/*
 * Passes a re-summon request to one of four summon procedures. The choice rests on the numeric
 * "type" tag of an item stack taken from the entity, or of the empty stack when the entity is not
 * living.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EssenceSummonSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each branch rereads the same tag. A value of 1 goes to the ghoul procedure, 2 to ranger,
		// 3 to rogue and 4 to titan.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 1) {
			EssenceGhoulSummonProcedure.execute(world, entity);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 2) {
			EssenceRangerSummonProcedure.execute(world, entity);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 3) {
			EssenceRogueSummonProcedure.execute(world, entity);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 4) {
			EssenceTitanSummonProcedure.execute(world, entity);
		} else {
			// Any other value, such as 0 or 5, only sends a failure message, and only to a player
			// whose level passes this check. Other entities get nothing.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Re-summoning failed!"), true);
		}
	}
}
