/*
 * Runs one update for an entity whose PlayerVariables capability has IsRace equal to 3.1. It reads
 * and writes that capability's Rage, RaceAbilityToggle, PassiveStacks and RaceUpdate fields. Rage
 * drives a two-tier overheating penalty. It is drained by the m_20071_ check and by the active
 * ability, and raised while PassiveStacks is 1. Area effects come from server commands run from a
 * source at x, y, z, and from calling m_20254_(3) on nearby living entities that pass a team
 * filter. The blocks depend on their order: the drain in the ability block is seen by the shutdown
 * check right after it in the same call.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class IfDragonbornProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every read goes through orElse with a fresh PlayerVariables, so an entity without the
		// capability reads default values, while every write uses ifPresent and is skipped for
		// such an entity.
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 3.1) {
			// Runs at permission level 4; in vanilla effect syntax this grants
			// cold_sweat:insulated for 1000000 seconds at amplifier 9 with particles hidden,
			// reissued on each call while the config flag is on.
			if ((boolean) CreracesCommonConfiguration.COLDSWEAT.get()) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"effect give " + entity.m_20149_() + " cold_sweat:insulated 1000000 9 true");
			}
			// The tiers are exclusive: Rage 185 takes only this branch, Rage 170 only the 160
			// branch, and below 160 neither runs.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).Rage >= 180) {
				// OVERHEATING_EFFECT acts as a cooldown: it is applied last in this branch for 10
				// ticks, and while it is active the damage and f_19600_ are not reapplied on later
				// calls.
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_((CreracesModMobEffects.OVERHEATING_EFFECT.get())))) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 1, false, false));
					// Builds a DamageSource from the creraces:overheating damage-type key looked
					// up in the world's registry and passes it with an amount of 1.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("creraces:overheating")))), (float) 1);
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.OVERHEATING_EFFECT.get(), 10, 0, true, true));
				}
			} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).Rage >= 160) {
				// Same cooldown check as the upper tier, but this tier deals no damage, uses
				// amplifier 0 and holds the cooldown for 20 ticks.
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_((CreracesModMobEffects.OVERHEATING_EFFECT.get())))) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.OVERHEATING_EFFECT.get(), 20, 0, true, true));
				}
			}
			// Drains 0.2 Rage per call when the entity lacks WATER_RESISTANCE and m_20071_ returns
			// true; nothing clamps the result, so Rage 0.1 becomes -0.1.
			if (!(entity instanceof LivingEntity _livEnt21 && _livEnt21.m_21023_((CreracesModMobEffects.WATER_RESISTANCE.get()))) && entity.m_20071_()) {
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Rage) - 0.2;
					// syncPlayerVariables follows each field write so the new value goes out with
					// the capability.
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Rage = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).RaceAbilityToggle == 1) {
				// While the ability is on and Rage is above zero, each call costs 0.2 Rage, spawns
				// a one-tick burnout cloud of radius 3 and runs m_20254_(3) on the entities that
				// pass the filter below.
				if (entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Rage > 0) {
					{
						double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Rage) - 0.2;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Rage = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"summon area_effect_cloud ~ ~0.1 ~ {Particle:flame,Radius:3f,Duration:1,Potion:\"creraces:burnout\"}");
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The box is inflated 2.5 each way from x, y, z, so it spans 5 blocks per
						// axis; matches are sorted by m_20238_ to that point.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center)))
								.collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// Entries whose string form equals the caster's are skipped, keeping
							// the caster out of its own area. In the XOR below, an untamed mob
							// with raceTeam "red" against a "blue" caster gives 1 ^ 0 = 1 and is
							// hit. A tamed wolf owned by a "red" player gives 0 ^ 1 = 1 and is
							// hit. A tamed wolf with no owner or a "blue" owner gives 0 ^ 0 and is
							// skipped.
							if (!(("" + entity).equals("" + entityiterator))) {
								// skip tamed animals and same-team entities, but hit pets whose owner is on another team
								if (((((entityiterator instanceof TamableAnimal _tamIsTame1 && _tamIsTame1.m_21824_()) || entityiterator.getPersistentData().m_128461_("raceTeam")
										.equals(entity.getPersistentData().m_128461_("raceTeam"))) ? 0 : 1)
										^ ((entityiterator instanceof TamableAnimal _tamIsTame2 && _tamIsTame2.m_21824_()) ? (((entityiterator instanceof TamableAnimal _ta ? _ta.m_269323_() : null) != null)
												&& !((entityiterator instanceof TamableAnimal _ta ? _ta.m_269323_() : null).getPersistentData().m_128461_("raceTeam"))
														.equals(entity.getPersistentData().m_128461_("raceTeam"))) ? 1 : 0 : 0)) != 0) {
									// Only living entities are affected, so non-living entities
									// that pass the team filter are left alone.
									if (entityiterator instanceof LivingEntity) {
										entityiterator.m_20254_(3);
									}
								}
							}
						}
					}
				}
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).RaceAbilityToggle == 1) {
				// Because this follows the drain in the same call, Rage 1.1 is drained to 0.9 and
				// the ability ends here at once.
				if (entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Rage < 1) {
					// Plays the bass note through m_5594_ on the server side and through m_7785_
					// on the client side, both at volume and pitch 1.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Shutdown cleanup removes f_19606_ and f_19596_, then calls m_22127_ with
					// fixed UUIDs on the HEIGHT, WIDTH and f_22279_ attribute instances.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19606_);
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19596_);
					((LivingEntity) entity).m_21051_((CreracesModAttributes.HEIGHT.get())).m_22127_(UUID.fromString("4d4ffd31-3f9c-4e2f-a550-69681ce37f7a"));
					((LivingEntity) entity).m_21051_((CreracesModAttributes.WIDTH.get())).m_22127_(UUID.fromString("9bc28b8c-06e1-48b9-94e1-3e2ae23f3554"));
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22127_(UUID.fromString("d9895555-b456-48b6-813c-1f6594b43ad0"));
					// Runs the wings take command for this entity from the same level-4 source as
					// the other commands.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(), "wings take " + entity.m_20149_());
					{
						// After RaceUpdate is set, RaceAbilityToggle is reset to 0, so later calls
						// skip both ability blocks until the toggle is 1 again.
						boolean _setval = true;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceUpdate = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// While PassiveStacks is 1, each call adds 0.4 Rage with no upper clamp. From 159.8
			// one call reaches 160.2, and the next call enters the 160 tier, because the tier
			// check ran earlier in this call.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks == 1) {
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Rage) + 0.4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Rage = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"summon area_effect_cloud ~ ~0.1 ~ {Particle:flame,Radius:2f,Duration:1,Potion:\"creraces:burnout\"}");
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Same search and team filter as the ability block, but on a box spanning 4
					// blocks per axis to match the radius 2 cloud.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (!(("" + entity).equals("" + entityiterator))) {
							// skip tamed animals and same-team entities, but hit pets whose owner is on another team
							if (((((entityiterator instanceof TamableAnimal _tamIsTame3 && _tamIsTame3.m_21824_()) || entityiterator.getPersistentData().m_128461_("raceTeam")
									.equals(entity.getPersistentData().m_128461_("raceTeam"))) ? 0 : 1)
									^ ((entityiterator instanceof TamableAnimal _tamIsTame4 && _tamIsTame4.m_21824_()) ? (((entityiterator instanceof TamableAnimal _ta ? _ta.m_269323_() : null) != null)
											&& !((entityiterator instanceof TamableAnimal _ta ? _ta.m_269323_() : null).getPersistentData().m_128461_("raceTeam"))
													.equals(entity.getPersistentData().m_128461_("raceTeam"))) ? 1 : 0 : 0)) != 0) {
								if (entityiterator instanceof LivingEntity) {
									entityiterator.m_20254_(3);
								}
							}
						}
					}
				}
			}
			// Reissued every call for 1000000 ticks at amplifier 0 with both flags false, so the
			// effect stays topped up while this procedure keeps running.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1000000, 0, false, false));
			// Runs last, after every Rage change and effect of this call, whichever blocks above
			// ran.
			entity.m_20095_();
		}
	}
}
