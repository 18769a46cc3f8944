/*
 * Toggles a race ability for entities whose rounded IsRace is 3. With Rage at 100 or more and the
 * toggle at 0, it plays a bell, grants three long effects, adds width, height and speed modifiers,
 * runs a wings command and sets the toggle to 1. With a non-zero toggle, it plays a bass note,
 * undoes each of those steps and sets the toggle back to 0. Below full rage with the toggle off,
 * the player only gets a message.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;

import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class DragonbornAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Math.round maps any IsRace from 2.5 up to below 3.5 to 3, so the 3.1 to 3.4 subtypes
		// tested elsewhere all qualify here. When the capability is absent, orElse reads from a
		// new PlayerVariables.
		if (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 3) {
			// Activation needs both full rage and the toggle off. Below that, only the toggle
			// picks between the message and deactivation, so deactivating never depends on rage.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Rage >= 100
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 0) {
				// The level's m_5776_ picks one of two sound calls. A LevelAccessor that is not a
				// Level plays nothing.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_((Player) null, BlockPos.m_274561_(x, y, z),
								(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell"))),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell"))),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// A duration of 1000000 ticks keeps the effects on until the deactivation branch
				// removes them. Both flags are false, for ambient and visible, and only the second
				// effect uses amplifier 1.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1000000, (int) 0, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) 1000000, (int) 1, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.BURNOUT.get(), (int) 1000000, (int) 0, (false), (false)));
				// Each modifier is added only when its fixed UUID is not already present, so
				// repeated activation cannot stack it. Width and height each gain 1 by ADDITION.
				if (!(((LivingEntity) entity).m_21051_(CreracesModAttributes.WIDTH.get()).m_22109_(new AttributeModifier(UUID.fromString("9bc28b8c-06e1-48b9-94e1-3e2ae23f3554"),
						"race_width_extra", 1, AttributeModifier.Operation.ADDITION)))) {
					(((LivingEntity) entity).m_21051_(CreracesModAttributes.WIDTH.get()))
							.m_22125_(new AttributeModifier(UUID.fromString("9bc28b8c-06e1-48b9-94e1-3e2ae23f3554"), "race_width_extra", 1, AttributeModifier.Operation.ADDITION));
				}
				if (!(((LivingEntity) entity).m_21051_(CreracesModAttributes.HEIGHT.get()).m_22109_(new AttributeModifier(UUID.fromString("4d4ffd31-3f9c-4e2f-a550-69681ce37f7a"),
						"race_height_extra", 1, AttributeModifier.Operation.ADDITION)))) {
					(((LivingEntity) entity).m_21051_(CreracesModAttributes.HEIGHT.get()))
							.m_22125_(new AttributeModifier(UUID.fromString("4d4ffd31-3f9c-4e2f-a550-69681ce37f7a"), "race_height_extra", 1, AttributeModifier.Operation.ADDITION));
				}
				// The race_speed_extra modifier adds 0.02 to Attributes.f_22279_ under its own
				// UUID.
				if (!(((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("d9895555-b456-48b6-813c-1f6594b43ad0"),
						"race_speed_extra", (0.02), AttributeModifier.Operation.ADDITION)))) {
					(((LivingEntity) entity).m_21051_(Attributes.f_22279_)).m_22125_(new AttributeModifier(UUID.fromString("d9895555-b456-48b6-813c-1f6594b43ad0"), "race_speed_extra",
							(0.02), AttributeModifier.Operation.ADDITION));
				}
				// Runs "wings give <name> wings:dragon_wings" from a server command source at
				// permission level 4, placed at x, y, z. On a non-server level no command is sent.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							"wings give " + entity.m_5446_().getString() + " wings:dragon_wings");
				}
				{
					// RaceUpdate is set to true in both branches. Each write calls
					// syncPlayerVariables and is skipped when the capability is missing.
					boolean _setval = true;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceUpdate = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// A toggle of 1 sends the next call into the deactivation branch.
					double _setval = 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityToggle = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 0) {
				// This is reached only with the toggle at 0 and Rage under 100, so nothing else
				// changes.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You need max-rage to activate this!"), (true));
			} else {
				// Any non-zero toggle lands here, including values other than 1, and rage is not
				// checked.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_((Player) null, BlockPos.m_274561_(x, y, z),
								(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass"))), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass"))),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19606_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19596_);
				// The modifiers are removed by the same three UUIDs used to add them. These must
				// stay in step, or the size and speed bonuses would outlive deactivation.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(CreracesModMobEffects.BURNOUT.get());
				(((LivingEntity) entity).m_21051_(CreracesModAttributes.HEIGHT.get())).m_22127_(UUID.fromString("4d4ffd31-3f9c-4e2f-a550-69681ce37f7a"));
				(((LivingEntity) entity).m_21051_(CreracesModAttributes.WIDTH.get())).m_22127_(UUID.fromString("9bc28b8c-06e1-48b9-94e1-3e2ae23f3554"));
				(((LivingEntity) entity).m_21051_(Attributes.f_22279_)).m_22127_(UUID.fromString("d9895555-b456-48b6-813c-1f6594b43ad0"));
				// Runs "wings take <name>" with the same command source settings as activation.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							"wings take " + entity.m_5446_().getString());
				}
				{
					boolean _setval = true;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceUpdate = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Resetting the toggle to 0 lets a later call activate again once Rage reaches
					// 100.
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityToggle = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
