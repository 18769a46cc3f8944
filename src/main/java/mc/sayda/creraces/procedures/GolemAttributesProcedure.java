/*
 * Applies the golem race's stat bonuses to an entity whose IsRace value is 8. It also grants the
 * creraces:goal_golem advancement once all four skills reach level 8. Each skill level is a double
 * read from the NBT of the item in slot 0 of the player's open menu, when that menu is a Supplier
 * of a Map of slots. Otherwise the empty stack is used, and a missing key reads as 0. Five
 * permanent additive modifiers with fixed UUIDs scale those levels. Each modifier is added only
 * when none with its UUID is already present, so repeated calls do not stack.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

public class GolemAttributesProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every later step runs only for race value 8. The health bonus below is skill3Level times
		// 2; for example, level 3 adds 6 max health.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 8) {
			// skill levels are read from the item in slot 0 of the player's open menu
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22276_)
					.m_22109_(new AttributeModifier(UUID.fromString("9e06ba5f-16f0-41d0-a23b-7f75a81323d2"), "race_health",
							(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
									? ((Slot) _m.get(0)).m_7993_()
									: ItemStack.f_41583_).m_41784_().m_128459_("skill3Level") * 2,
							AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22276_)
						.m_22125_(new AttributeModifier(UUID.fromString("9e06ba5f-16f0-41d0-a23b-7f75a81323d2"), "race_health",
								(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
										? ((Slot) _m.get(0)).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("skill3Level") * 2,
								AttributeModifier.Operation.ADDITION));
			}
			// The swim speed bonus is skill4Level times 0.2; for example, level 5 adds 1.0.
			if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
					.m_22109_(new AttributeModifier(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"), "race_swim",
							(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
									? ((Slot) _m.get(0)).m_7993_()
									: ItemStack.f_41583_).m_41784_().m_128459_("skill4Level") * 0.2,
							AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
						.m_22125_(new AttributeModifier(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"), "race_swim",
								(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
										? ((Slot) _m.get(0)).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("skill4Level") * 0.2,
								AttributeModifier.Operation.ADDITION));
			}
			// The attack bonus equals skill1Level directly; for example, level 3 adds 3.
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_)
					.m_22109_(new AttributeModifier(UUID.fromString("f3e8d695-6587-412d-bf5f-8ca50030d811"), "race_attack",
							(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
									? ((Slot) _m.get(0)).m_7993_()
									: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level"),
							AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22281_)
						.m_22125_(new AttributeModifier(UUID.fromString("f3e8d695-6587-412d-bf5f-8ca50030d811"), "race_attack",
								(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
										? ((Slot) _m.get(0)).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level"),
								AttributeModifier.Operation.ADDITION));
			}
			// skill4Level also drives movement speed, at 0.01 per level; for example, level 5 adds
			// 0.05. This makes one skill feed two modifiers.
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_)
					.m_22109_(new AttributeModifier(UUID.fromString("cbf66cb5-1bbd-49c0-b7e5-528ea2222986"), "race_speed",
							(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
									? ((Slot) _m.get(0)).m_7993_()
									: ItemStack.f_41583_).m_41784_().m_128459_("skill4Level") * 0.01,
							AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22279_)
						.m_22125_(new AttributeModifier(UUID.fromString("cbf66cb5-1bbd-49c0-b7e5-528ea2222986"), "race_speed",
								(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
										? ((Slot) _m.get(0)).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("skill4Level") * 0.01,
								AttributeModifier.Operation.ADDITION));
			}
			// The armor bonus is skill2Level times 2; for example, level 4 adds 8.
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_)
					.m_22109_(new AttributeModifier(UUID.fromString("4ad26958-92c6-4e30-adc6-a4a5e9bdfe23"), "race_armor",
							(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
									? ((Slot) _m.get(0)).m_7993_()
									: ItemStack.f_41583_).m_41784_().m_128459_("skill2Level") * 2,
							AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_)
						.m_22125_(new AttributeModifier(UUID.fromString("4ad26958-92c6-4e30-adc6-a4a5e9bdfe23"), "race_armor",
								(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
										? ((Slot) _m.get(0)).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("skill2Level") * 2,
								AttributeModifier.Operation.ADDITION));
			}
			// Needs all four levels to be at least 8 and the advancement not yet done. For an
			// entity that is not a ServerPlayer on a server level, the done check reads false, so
			// the ServerPlayer test below decides.
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
					? ((Slot) _m.get(0)).m_7993_()
					: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") >= 8
					&& (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
							? ((Slot) _m.get(0)).m_7993_()
							: ItemStack.f_41583_).m_41784_().m_128459_("skill2Level") >= 8
					&& (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
							? ((Slot) _m.get(0)).m_7993_()
							: ItemStack.f_41583_).m_41784_().m_128459_("skill3Level") >= 8
					&& (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m
							? ((Slot) _m.get(0)).m_7993_()
							: ItemStack.f_41583_).m_41784_().m_128459_("skill4Level") >= 8
					&& !((entity instanceof ServerPlayer _plrCldCheck24
							&& _plrCldCheck24.f_19853_ instanceof ServerLevel
									? _plrCldCheck24.m_8960_()
											.m_135996_(
													_plrCldCheck24.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:goal_golem")))
											.m_8193_()
									: false))) {
				if (entity instanceof ServerPlayer _player) {
					// Looks up the advancement by its id on the player's server.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:goal_golem"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// The already-done case is checked again here before anything is awarded.
					if (!_ap.m_8193_()) {
						// Awards every criterion still remaining, one at a time, which completes
						// the advancement. Criteria already met are not listed, so they are not
						// awarded twice.
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
		}
	}
}
