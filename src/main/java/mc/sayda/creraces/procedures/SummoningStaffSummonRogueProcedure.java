/*
 * Spawns a rogue for the holder of a staff, at the position of an entity whose UUID is stored as
 * the "target2" string in the tag of the holder's main-hand item. The type of that stored entity
 * decides the rogue: types tagged creraces:undead_summon_1 give a Rogue2Entity of tier 2, types
 * tagged creraces:undead_summon_2 give a Rogue3Entity of tier 3, and anything else gives a
 * RogueEntity of tier 1. Each branch runs the same steps: place with a random yaw, finalize the
 * spawn, copy team, mode, health and session values into persistent data, tame to the holder when
 * possible, then add to the level. Each UUID lookup uses an identical inline BiFunction, so the
 * tag is read and resolved again for every use.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import mc.sayda.creraces.entity.Rogue2Entity;
import mc.sayda.creraces.entity.Rogue3Entity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only a static entry point and keeps no state between calls.
 */
public class SummoningStaffSummonRogueProcedure {
	/**
	 * The entity argument only supplies the "maxhealth" value copied into the summon, while
	 * sourceentity supplies the held item, the capability values and the owner.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Returning here keeps every later call on either entity, including the capability reads,
		// from running on null.
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// The rogue tier depends on the summon tag of the target stored on the held staff
		if (new BiFunction<LevelAccessor, String, Entity>() {
			@Override
			public Entity apply(LevelAccessor levelAccessor, String uuid) {
				// The lookup resolves only on a server level; any other level type gives null.
				if (levelAccessor instanceof ServerLevel serverLevel) {
					try {
						// A "target2" string that is missing or not in UUID form makes
						// UUID.fromString throw, and the catch turns that into null instead of
						// letting it propagate.
						return serverLevel.m_8791_(UUID.fromString(uuid));
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			}
		}.apply(world,
				(sourceentity instanceof LivingEntity holder ? holder.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
				.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_1")))) {
			// Spawning is server-side only, so on any other level this branch creates nothing.
			if (world instanceof ServerLevel _level) {
				// The entity is built detached from the level and is not part of the world until
				// the add call at the end of the branch.
				Entity entityinstance = new Rogue2Entity((EntityType<Rogue2Entity>) CreracesModEntities.ROGUE_2.get(), _level);
				// The x, y and z come from three separate lookups of the same stored UUID, so the
				// rogue appears on the target's exact coordinates. Yaw is a random float scaled
				// into 0 to 360 degrees, for example 0.25 gives 90; pitch is fixed at 0.
				entityinstance.m_7678_(new BiFunction<LevelAccessor, String, Entity>() {
					@Override
					public Entity apply(LevelAccessor levelAccessor, String uuid) {
						if (levelAccessor instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						}
						return null;
					}
				}.apply(world, (sourceentity instanceof LivingEntity holder1 ? holder1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity holder2 ? holder2.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128461_("target2")).m_20186_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity holder3 ? holder3.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128461_("target2")).m_20189_(),
						(float) (world.m_213780_().m_188501_() * 360), (float) 0);
				// Only Mob subclasses get spawn finalization, using the local difficulty at the
				// rogue's block position and the summoned spawn reason, with group data and extra
				// tag passed as null.
				if (entityinstance instanceof Mob _mobSpawn)
					_mobSpawn.m_6518_(_level, _level.m_6436_(entityinstance.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// The team string comes from the holder's player-variables capability; when the
				// holder has none, a fresh default PlayerVariables instance supplies raceTeam
				// instead.
				entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// The staff's "mode" number is copied as a double; a staff tag without that key
				// contributes 0.
				entityinstance.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity holder4 ? holder4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier 2 matches the undead_summon_1 branch; the other branches write 3 and 1, so
				// this number always mirrors which rogue class was created.
				entityinstance.getPersistentData().m_128347_("tier", 2);
				// The health figure is read from the entity argument's persistent data, not from
				// the holder, so an entity without that key yields 0.
				entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				// The holder's dz value is stored under "session", with the same
				// default-capability fallback as the team above.
				entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Taming needs both a tamable rogue and a Player holder; otherwise the rogue is
				// spawned without an owner.
				if (entityinstance instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Adding last means position, spawn finalization, persistent data and owner are
				// all set before the entity joins the level.
				_level.m_7967_(entityinstance);
			}
		} else if (new BiFunction<LevelAccessor, String, Entity>() {
			// This check repeats the lookup and tests the same target against the undead_summon_2
			// tag; it runs only when the first tag does not match, so a type in both tags yields
			// the tier 2 rogue.
			@Override
			public Entity apply(LevelAccessor levelAccessor, String uuid) {
				if (levelAccessor instanceof ServerLevel serverLevel) {
					try {
						return serverLevel.m_8791_(UUID.fromString(uuid));
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			}
		}.apply(world,
				(sourceentity instanceof LivingEntity holder1 ? holder1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
				.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_2")))) {
			if (world instanceof ServerLevel _level) {
				// Tier 3 path with the same placement and data steps, differing only in the
				// Rogue3Entity class and the tier value.
				Entity entityinstance = new Rogue3Entity((EntityType<Rogue3Entity>) CreracesModEntities.ROGUE_3.get(), _level);
				entityinstance.m_7678_(new BiFunction<LevelAccessor, String, Entity>() {
					@Override
					public Entity apply(LevelAccessor levelAccessor, String uuid) {
						if (levelAccessor instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						}
						return null;
					}
				}.apply(world, (sourceentity instanceof LivingEntity holder2 ? holder2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity holder3 ? holder3.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128461_("target2")).m_20186_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity holder4 ? holder4.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128461_("target2")).m_20189_(),
						(float) (world.m_213780_().m_188501_() * 360), (float) 0);
				if (entityinstance instanceof Mob _mobSpawn)
					_mobSpawn.m_6518_(_level, _level.m_6436_(entityinstance.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityinstance.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity holder5 ? holder5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier 3 marks the undead_summon_2 result.
				entityinstance.getPersistentData().m_128347_("tier", 3);
				entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityinstance instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_level.m_7967_(entityinstance);
			}
		} else {
			// Fallback for any target type outside both summon tags, producing the base rogue.
			if (world instanceof ServerLevel _level) {
				Entity entityinstance = new RogueEntity((EntityType<RogueEntity>) CreracesModEntities.ROGUE_1.get(), _level);
				entityinstance.m_7678_(new BiFunction<LevelAccessor, String, Entity>() {
					@Override
					public Entity apply(LevelAccessor levelAccessor, String uuid) {
						if (levelAccessor instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						}
						return null;
					}
				}.apply(world, (sourceentity instanceof LivingEntity holder2 ? holder2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity holder3 ? holder3.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128461_("target2")).m_20186_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity holder4 ? holder4.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128461_("target2")).m_20189_(),
						(float) (world.m_213780_().m_188501_() * 360), (float) 0);
				if (entityinstance instanceof Mob _mobSpawn)
					_mobSpawn.m_6518_(_level, _level.m_6436_(entityinstance.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityinstance.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity holder5 ? holder5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier 1 marks the fallback rogue, the lowest of the three values this method
				// writes.
				entityinstance.getPersistentData().m_128347_("tier", 1);
				entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityinstance instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// As in the other branches, the new entity enters the level only after its data
				// and owner are in place.
				_level.m_7967_(entityinstance);
			}
		}
	}
}
