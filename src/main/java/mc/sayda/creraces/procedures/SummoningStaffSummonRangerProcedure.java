/*
 * Summons one of three ranger tiers at the position of a target whose UUID string is stored under
 * "target2" in the tag of the item the source entity holds. The target's entity type is tested
 * first against the creraces:undead_summon_1 tag, then against creraces:undead_summon_2, and any
 * other type falls to the base ranger, so the first matching tag wins. Each branch builds the
 * ranger and sets it up as a summoned mob. It then copies the source's team, session and staff
 * mode plus the entity's "maxhealth" into the ranger's persistent data, tames it to a player
 * source and only then adds it to the level.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;

import mc.sayda.creraces.entity.Ranger2Entity;
import mc.sayda.creraces.entity.Ranger3Entity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds a single static entry point with no state; every lookup is recomputed inline, so the
 * stored UUID is parsed again for each tag test and each coordinate.
 */
public class SummoningStaffSummonRangerProcedure {
	/**
	 * Returns at once when either entity is null; entity only supplies the "maxhealth" value,
	 * while sourceentity supplies the held item, team, session and owner.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// The ranger tier depends on the tags of the target stored in the held staff's "target2" UUID
		if (new Object() {
			// Resolves a UUID string to an entity; a non-server accessor, or a string that
			// UUID.fromString rejects, ends in null because the exception is swallowed.
			public Entity getEntityByUUID(LevelAccessor world, String uuid) {
				if (world instanceof ServerLevel serverLevel) {
					try {
						return serverLevel.m_8791_(UUID.fromString(uuid));
					} catch (Exception e) {
					}
				}
				return null;
			}
		}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_1")))) {
			// Spawning needs a ServerLevel; on any other accessor the tag test above still runs
			// but nothing is created.
			if (world instanceof ServerLevel _level) {
				// Tier-2 ranger, chosen for targets tagged undead_summon_1.
				Entity entityToSpawn = new Ranger2Entity(CreracesModEntities.RANGER_2.get(), _level);
				// Position comes from three fresh lookups of the same target, one per coordinate,
				// followed by a random factor times 360 for the facing angle and 0 for the last
				// argument.
				entityToSpawn.m_7678_(new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						if (world instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
							}
						}
						return null;
					}
				}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								if (world instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								if (world instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_213780_().m_188501_() * 360, 0);
				// Spawn setup runs only for Mob subclasses, with MOB_SUMMONED and a value the
				// level derives from the ranger's current position; placing the ranger first means
				// that position is the target's rather than the origin.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// The team string comes from the source's player-variables capability; a source
				// without that capability yields the defaults of a new PlayerVariables instead of
				// failing.
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// Mode is read as a double from the same held-item tag that holds "target2", so
				// the ranger takes on the staff's current mode.
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier is fixed per branch, 2 here, 3 for undead_summon_2 and 1 for the fallback,
				// pairing the stored number with the entity class built above.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// Max health is copied from entity, not from the target or the source.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				// Session is the source's dz capability value, again falling back to a new
				// PlayerVariables when the capability is absent.
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Ownership is set only when the ranger is a TamableAnimal and the source is a
				// Player; otherwise the ranger stays untamed and only the raceTeam tag ties it to
				// the source.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Added to the level last, so the tags and owner are already in place when the
				// ranger joins the world.
				_level.m_7967_(entityToSpawn);
			}
		} else if (new Object() {
			public Entity getEntityByUUID(LevelAccessor world, String uuid) {
				if (world instanceof ServerLevel serverLevel) {
					try {
						return serverLevel.m_8791_(UUID.fromString(uuid));
					} catch (Exception e) {
					}
				}
				return null;
			}
		}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_2")))) {
			if (world instanceof ServerLevel _level) {
				// Tier-3 ranger; placement, spawn setup and data steps repeat the tier-2 branch
				// step for step.
				Entity entityToSpawn = new Ranger3Entity(CreracesModEntities.RANGER_3.get(), _level);
				entityToSpawn.m_7678_(new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						if (world instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
							}
						}
						return null;
					}
				}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								if (world instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								if (world instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_213780_().m_188501_() * 360, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier 3 marks rangers summoned from undead_summon_2 targets.
				entityToSpawn.getPersistentData().m_128347_("tier", 3);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_level.m_7967_(entityToSpawn);
			}
		} else {
			// Fallback for any target type in neither tag; the target is still resolved for its
			// coordinates here.
			if (world instanceof ServerLevel _level) {
				// Base ranger, stored below with tier 1.
				Entity entityToSpawn = new RangerEntity(CreracesModEntities.RANGER_1.get(), _level);
				entityToSpawn.m_7678_(new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						if (world instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
							}
						}
						return null;
					}
				}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								if (world instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								if (world instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_213780_().m_188501_() * 360, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				entityToSpawn.getPersistentData().m_128347_("tier", 1);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// As in the other branches, the ranger enters the world only after its data and
				// owner are set.
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
