/*
 * Handles the Undead second ability for an entity whose race value is 1, branching on SkillSelect.
 * With SkillSelect 0 it drains nearby hostile targets marked with LIFE_DRAIN, damaging them and
 * healing the caster. With SkillSelect 1 it turns the caster's own tamed remains within range into
 * wraiths. Both branches load a configured base into A2CD and set UltimateCooldown2 from it,
 * reduced by AH percent. With any other SkillSelect value nothing happens.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.entity.RemainsUndeadEntity;
import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class UndeadAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double heal = 0;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				{
					// A2CD is set before anything else because the cooldown step at the end of
					// this branch reads it back.
					double _setval = UndeadCommonConfiguration.UNDEADA2.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level != null) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:blessing")), SoundSource.PLAYERS, 1, (float) 0.9);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:blessing")),
									SoundSource.PLAYERS, 1, (float) 0.9, false);
						}
					}
				}
				Vec3 _center = new Vec3(x, y, z);
				// Inflating a zero-size box by 8 gives a 16-wide cube, not a sphere, so corner
				// entities up to about 13.9 blocks away are included. Results are ordered nearest
				// first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// The caster is skipped by comparing string forms of the two entities, which
					// leaves this branch empty.
					if (("" + entity).equals("" + entityiterator)) {
					// targets that are neither tamed nor on the caster's team, or are tamed by an owner from another team
					} else if ((!(entityiterator instanceof TamableAnimal _tamIsTamed0 && _tamIsTamed0.m_21824_()
							|| entityiterator.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam"))) ^ (entityiterator instanceof TamableAnimal _tamIsTamed1
									&& _tamIsTamed1.m_21824_()
									&& (entityiterator instanceof TamableAnimal _tamGetTamer2 ? _tamGetTamer2.m_269323_() : null) != null
									&& !(entityiterator instanceof TamableAnimal _tamGetTamer3 ? _tamGetTamer3.m_269323_() : null).getPersistentData().m_128461_("raceTeam")
											.equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
						// Only living targets that currently carry LIFE_DRAIN are affected. The
						// effect is removed after the hit, so each mark is spent by one cast.
						if (entityiterator instanceof LivingEntity _livEnt6 && _livEnt6.m_21023_(CreracesModMobEffects.LIFE_DRAIN.get())) {
							if (world instanceof ServerLevel _level) {
								// The 25 particles appear at half the target's height plus 0.2,
								// and only when the world is a ServerLevel.
								_level.m_8767_(ParticleTypes.f_123808_, entityiterator.m_20185_(), (entityiterator.m_20186_() + entityiterator.m_20206_() / 2 + 0.2), entityiterator.m_20189_(), 25, 0.1, 0.1, 0.1,
										0.1);
							}
							{
								Level _level = world instanceof Level _lvl ? _lvl : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:engage")), SoundSource.PLAYERS, (float) 0.2, 1);
									} else {
										_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:engage")), SoundSource.PLAYERS, (float) 0.2, 1, false);
									}
								}
							}
							// The damage source is attributed to the caster and deals 2 damage per
							// marked target.
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), 2);
							// Health is set to current plus 2 rather than healed. The -1 fallback
							// cannot apply, because this only runs inside the LivingEntity check.
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 2));
							if (entityiterator instanceof LivingEntity _entity)
								_entity.m_21195_(CreracesModMobEffects.LIFE_DRAIN.get());
						}
					}
				}
				// The caster gets a further 2 after the loop, even when no target was drained. For
				// example, three marked targets give 2 * 3 + 2 = 8 in total.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 2));
				{
					// For example, A2CD 40 and AH 10 give a cooldown of 40 * 0.9 = 36.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD
							* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				{
					// The war-horn branch uses the separate UNDEADA4 base but writes the same A2CD
					// and UltimateCooldown2 fields as the drain branch.
					double _setval = UndeadCommonConfiguration.UNDEADA4.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level != null) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:war_horn")),
									SoundSource.PLAYERS, (float) 0.2, 1);
						} else {
							_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:war_horn")), SoundSource.PLAYERS, (float) 0.2, 1, false);
						}
					}
				}
				Vec3 _center = new Vec3(x, y, z);
				// A range of 16 gives a 32-wide cube around x, y, z.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(16), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Only RemainsUndeadEntity instances that are tamed and owned by the caster
					// are converted; other entities in range are ignored.
					if (entityiterator instanceof RemainsUndeadEntity && entityiterator instanceof TamableAnimal _tamIsTamed && entity instanceof LivingEntity _livEnt
							&& _tamIsTamed.m_21830_(_livEnt)) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new WraithEntity(CreracesModEntities.WRAITH.get(), _level);
							// The wraith takes the remains' position with a random yaw between 0
							// and 360 and a pitch of 0.
							entityToSpawn.m_7678_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
							entityToSpawn.m_20331_(true);
							// maxhealth is copied from the remains' persistent data, so the wraith
							// carries the same stored value.
							entityToSpawn.getPersistentData().m_128347_("maxhealth", entityiterator.getPersistentData().m_128459_("maxhealth"));
							entityToSpawn.getPersistentData().m_128359_("raceTeam",
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
							// raceTeam and session come from the caster's capability, where
							// session is taken from dz.
							entityToSpawn.getPersistentData().m_128347_("session",
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
							// The wraith is tamed to the caster only when the caster is a Player.
							if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
								_toTame.m_21828_(_owner);
							// The wraith is only added to the world after all its data has been
							// set.
							_level.m_7967_(entityToSpawn);
						}
						// The remains are removed whenever the side check is false. This step sits
						// outside the ServerLevel check, so removal does not depend on a wraith
						// having been spawned.
						if (!entityiterator.f_19853_.m_5776_())
							entityiterator.m_146870_();
					}
				}
				{
					// Same scaling as the drain branch, applied to the A2CD value loaded from
					// UNDEADA4.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD
							* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
