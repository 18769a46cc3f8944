/*
 * Runs per-call race logic for entities whose stored IsRace is 6. When those integrations are
 * enabled, it clears or grants other mods' effects by server command. It rebuilds a swim-speed
 * modifier from AP and drives a stack-and-cooldown cycle kept in the player-variables capability.
 * The m_20072_ state refills PassiveStacks to 10 and restarts PassiveCooldown from the configured
 * MERMAIDPASSIVE value. Outside m_20071_, without the boots or WATER_RESISTANCE, each expired
 * cooldown removes one stack down to -1, and at -1 damage begins. The closing ladder turns the
 * stack count left by these steps into the air value.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.MermaidCommonConfiguration;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class IfMermaidProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every read falls back to a fresh PlayerVariables when the capability is absent. Every
		// write below uses ifPresent, so for such an entity nothing is stored.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 6) {
			// Commands run from a server-side source at permission level 4 and target the entity
			// through the string from m_20149_. They fire only on a ServerLevel and are reissued
			// on every call while the flag is on.
			if ((CreracesCommonConfiguration.VAMPIRISM.get().booleanValue()) && world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("effect clear " + entity.m_20149_() + " werewolves:lupus_sanguinem"));
			// The 1000000 duration, amplifier 9 and trailing true keep the effect long-lived with
			// hidden particles, and each call re-runs the command.
			if ((CreracesCommonConfiguration.COLDSWEAT.get().booleanValue()) && world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("effect give " + entity.m_20149_() + " cold_sweat:ice_resistance 1000000 9 true"));
			// f_19614_ is stripped on every call, so this race keeps it no longer than the gap
			// between calls.
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(MobEffects.f_19614_);
			// PCD is loaded from config first because the PassiveCooldown write below copies PCD.
			// Swapping these blocks would restart the cooldown from the previous PCD.
			if (entity.m_20072_()) {
				{
					double _setval = (double) MermaidCommonConfiguration.MERMAIDPASSIVE.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PCD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Lasting 2 ticks with ambient and visibility off, this lapses two ticks after the
				// last call made in this state.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) 2, (int) 1, (false), (false)));
				{
					// Ten is the full count, which the air ladder at the end maps to 300.
					double _setval = 10;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Set here and cleared in the else branch, so the flag follows the m_20072_ state
				// on each call.
				entity.m_20242_(true);
			} else {
				if (!entity.m_20072_()) {
					entity.m_20242_(false);
				}
			}
			((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
					.m_22127_(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"));
			// The base is 0.2 with f_19593_ and 1.0 without, plus AP/100, added to swim speed. For
			// AP 30 that gives 0.5 or 1.3.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19593_)) {
				if (!(((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"), "race_swim",(0.2 + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP * 0.01)), AttributeModifier.Operation.ADDITION)))){
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22125_(
							new AttributeModifier(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"), "race_swim", (0.2 + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AP * 0.01)), AttributeModifier.Operation.ADDITION));
				}
			} else{
				if (!(((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"), "race_swim",(1.0 + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP * 0.01)), AttributeModifier.Operation.ADDITION)))){
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22125_(
							new AttributeModifier(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"), "race_swim", (1.0 + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AP * 0.01)), AttributeModifier.Operation.ADDITION));
				}
			}
			// Given a 1000000-tick hidden duration on each call, only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, (int) 1000000, (int) 0, (false), (false)));
			// out of water without protection: lose a passive stack each cooldown, then start drying out
			if (!(entity.m_20071_())) {
				// SPECIAL_RACE_ARMOR_BOOTS in the feet slot or the WATER_RESISTANCE effect skips
				// both stack loss and damage.
				if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.SPECIAL_RACE_ARMOR_BOOTS.get()) && !((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.WATER_RESISTANCE.get()) ))) {
					// A stack is consumed only on the server and only once PassiveCooldown is zero
					// or below. PCD is then reloaded from config and copied into PassiveCooldown,
					// restarting the cooldown.
					if (!((world.m_5776_()) || (0 < (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown))) {
						{
							double _setval = (double) MermaidCommonConfiguration.MERMAIDPASSIVE.get();
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PCD = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// The -1 floor holds the count there: 0 becomes -1, and at -1 this test
						// fails.
						if (-1 < (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks) {
							{
								double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
										- 1;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.PassiveStacks = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
						{
							double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PassiveCooldown = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					// Damage starts only at -1, one step past the 0 that already zeroes air. From
					// a full 10 that takes eleven expired cooldowns without a reset.
					if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks > -1)) {
						// Skipping while f_19613_ is present paces the hits. The 30-tick effect is
						// applied with each 2-point hit, so the next hit waits until it runs out.
						if (!(world.m_5776_()) && !(entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19613_))) {
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) 30, (int) 1, (false), (false)));
							// The damage type holder is looked up in the level's registry access.
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268752_)), (float) 2);
						}
					}
				}
			}
			// air supply follows the remaining passive stacks
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 10) {
				// Air is thirty per stack, from 300 at 10 down to 30 at 1; for example, 7 stacks
				// gives 210.
				entity.m_20301_(300);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 9) {
				entity.m_20301_(270);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 8) {
				entity.m_20301_(240);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 7) {
				entity.m_20301_(210);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 6) {
				entity.m_20301_(180);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 5) {
				entity.m_20301_(150);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 4) {
				entity.m_20301_(120);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 3) {
				entity.m_20301_(90);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 2) {
				entity.m_20301_(60);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 1) {
				entity.m_20301_(30);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 0) {
				entity.m_20301_(0);
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == -1) {
				// -1 shares 0 with an empty count. Any value outside -1..10, or a non-integer
				// double, matches no branch and leaves air unchanged.
				entity.m_20301_(0);
			}
		}
	}
}
