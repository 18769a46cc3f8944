/*
 * Toggles the "mode" value stored on nearby owned undead summons between 0 and 1, driven by a
 * value kept on the item used to trigger it. Only entities whose IsRace is 1 get this effect; any
 * other entity gets a chat message instead. Summons are gathered around the given point, closest
 * first. The off-hand powder picks which tagged kind of summon is switched, and with no powder
 * every owned summon is. The item's own "mode" is written back only after 20 queued server ticks,
 * so all summons reached in one call receive the same new value.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UndeadSummonsSetModeProcedure {
	/**
	 * The x, y, z point is the search center and is not taken from the entity itself; itemstack is
	 * the item whose "mode" tag decides the direction of the switch.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both checks must hold. If IsRace is 1 but the second check fails, nothing happens and no
		// message is sent.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1 && entity.m_6144_()) {
			Vec3 _center = new Vec3(x, y, z);
			// Finds every entity in a box built around the center with 32 and orders them by
			// m_20238_ to the center, nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			// Only tamable entities owned by the caller, tagged creraces:undead_summon, and whose
			// stored mode is not 2 are touched. Summons holding mode 2 are left as they are.
			for (Entity entityiterator : _entfound) {
				// The powder held in the off hand selects which kind of summon is switched
				if (entityiterator instanceof TamableAnimal _toCheck && entity instanceof LivingEntity _livingEntity
						&& (_toCheck.m_21830_(_livingEntity) && entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
						&& !(entityiterator.getPersistentData().m_128459_("mode") == 2))) {
					// A matching powder never falls through to the for-All branch. Holding base
					// powder next to a ranger changes nothing for that ranger.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("creraces:base_powder")))) {
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_ghoul")))) {
							// An item mode of 0 sets the summon to 1 (Follow); any other item
							// value, for example 1 or 2, sets it to 0 (Standard).
							if (itemstack.m_41784_().m_128459_("mode") == 0) {
								entityiterator.getPersistentData().m_128347_("mode", 1);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7bFollow \u00A7f(for Ghouls)"), true);
								// The item is updated later, not now, so every summon in this loop
								// still reads the old item mode. With item mode 0 and three ghouls
								// in range, all three go to 1 and three delayed writes each set
								// the item to 1.
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 1);
								});
							} else {
								entityiterator.getPersistentData().m_128347_("mode", 0);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7aStandard \u00A7f(for Ghouls)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 0);
								});
							}
						}
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("creraces:ranger_powder")))) {
						// Ranger powder switches only summons tagged
						// creraces:undead_summon_ranger, with the same 0/1 toggle and delayed item
						// update as the ghoul case.
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_ranger")))) {
							if (itemstack.m_41784_().m_128459_("mode") == 0) {
								entityiterator.getPersistentData().m_128347_("mode", 1);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7bFollow \u00A7f(for Rangers)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 1);
								});
							} else {
								entityiterator.getPersistentData().m_128347_("mode", 0);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7aStandard \u00A7f(for Rangers)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 0);
								});
							}
						}
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("creraces:rogue_powder")))) {
						// Rogue powder works the same way for summons tagged
						// creraces:undead_summon_rogue.
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_rogue")))) {
							if (itemstack.m_41784_().m_128459_("mode") == 0) {
								entityiterator.getPersistentData().m_128347_("mode", 1);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7bFollow \u00A7f(for Rogues)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 1);
								});
							} else {
								entityiterator.getPersistentData().m_128347_("mode", 0);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7aStandard \u00A7f(for Rogues)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 0);
								});
							}
						}
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("creraces:titan_powder")))) {
						// Titan powder works the same way for summons tagged
						// creraces:undead_summon_titan.
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_titan")))) {
							if (itemstack.m_41784_().m_128459_("mode") == 0) {
								entityiterator.getPersistentData().m_128347_("mode", 1);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7bFollow \u00A7f(for Titans)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 1);
								});
							} else {
								entityiterator.getPersistentData().m_128347_("mode", 0);
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Mode: \u00A7aStandard \u00A7f(for Titans)"), true);
								CreracesMod.queueServerWork(20, () -> {
									itemstack.m_41784_().m_128347_("mode", 0);
								});
							}
						}
					} else if (itemstack.m_41784_().m_128459_("mode") == 0) {
						entityiterator.getPersistentData().m_128347_("mode", 1);
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Mode: \u00A7bFollow \u00A7f(for All)"), true);
						CreracesMod.queueServerWork(20, () -> {
							itemstack.m_41784_().m_128347_("mode", 1);
						});
					} else {
						entityiterator.getPersistentData().m_128347_("mode", 0);
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Mode: \u00A7aStandard \u00A7f(for All)"), true);
						CreracesMod.queueServerWork(20, () -> {
							itemstack.m_41784_().m_128347_("mode", 0);
						});
					}
				}
			}
		} else if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You can't seem figure out how to use it..."), true);
		}
	}
}
