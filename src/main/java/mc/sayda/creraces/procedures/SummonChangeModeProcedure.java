/*
 * Handles an interaction between a target entity and a source entity. Both are entities tagged
 * creraces:undead_summon and owned by the source. If the source is sneaking, a "mode" number in
 * the summon's persistent data cycles 0 → 1 → 2 → 0, and the new mode is shown on the action bar.
 * If the source is not sneaking but holds the equipment manager item, the summon's UUID string is
 * written under "target" in that item's tag.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SummonChangeModeProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The owner check needs the target to be a TamableAnimal and the source to be a living
		// entity that owns it; anything else fails both branches and nothing happens.
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& (entity instanceof TamableAnimal _tamIsTamed
						? (sourceentity instanceof LivingEntity _tamAnimal ? _tamIsTamed.m_21830_(_tamAnimal) : false)
						: false) && sourceentity.m_6144_()) {
			// A missing "mode" key reads as 0, so a new summon's first sneak-use sets Follow. Any
			// value other than 0 or 1 falls to the last branch and resets to 0.
			if (entity.getPersistentData().m_128459_("mode") == 0) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Mode: \u00a7bFollow"), true);
				entity.getPersistentData().m_128347_("mode", 1);
			} else if (entity.getPersistentData().m_128459_("mode") == 1) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Mode: \u00a7ePassive"), true);
				entity.getPersistentData().m_128347_("mode", 2);
			} else {
				entity.getPersistentData().m_128347_("mode", 0);
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Mode: \u00a7aStandard"), true);
			}
		} else if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& (entity instanceof TamableAnimal _tamIsTamed
						? (sourceentity instanceof LivingEntity _tamAnimal ? _tamIsTamed.m_21830_(_tamAnimal) : false)
						: false)) {
			// The main hand is checked first, so when both hands hold the item, only the main-hand
			// item gets the target. If neither hand holds it, nothing happens and no message is
			// sent. The item's tag is created if it is absent, and any earlier "target" is
			// overwritten.
			if ((sourceentity instanceof LivingEntity _livEnt1
					? _livEnt1.m_21205_()
					: ItemStack.f_41583_)
							.m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get()) {
				(sourceentity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_(
						"target", entity.m_20149_());
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Selected: " + entity.m_5446_().getString()), true);
			} else if ((sourceentity instanceof LivingEntity _livEnt3
					? _livEnt3.m_21206_()
					: ItemStack.f_41583_)
							.m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get()) {
				(sourceentity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_(
						"target", entity.m_20149_());
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Selected: " + entity.m_5446_().getString()), true);
			}
		}
	}
}
