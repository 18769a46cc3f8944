/*
 * Upgrades or creates a ghoul summon at the entity whose UUID is the "target2" string in the
 * source entity's main-hand item tag. The target's entity type picks the result:
 * creraces:undead_summon_1 gives a tier-2 Ghoul2Entity, creraces:undead_summon_2 gives a tier-3
 * Ghoul3Entity, and any other type gives a tier-1 GhoulEntity. There is no failure path, so on a
 * server level every resolved target yields a spawn. Each branch places the ghoul on the target
 * with a random yaw and finalizes it as a summoned mob. It then stores raceTeam, mode, tier,
 * maxhealth and session in the ghoul's persistent data, tames it to a player source and adds it to
 * the server level.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Ghoul2Entity;
import mc.sayda.creraces.entity.Ghoul3Entity;
import mc.sayda.creraces.entity.GhoulEntity;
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
 * Stateless holder of the single static execute entry point; nothing is cached between calls.
 */
public class SummoningStaffSummonGhoulProcedure {
	/**
	 * world must be a server level for anything to spawn. entity provides maxhealth, and
	 * sourceentity provides the held item, capability values and owner; a null for either returns
	 * at once.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// The anonymous function turns the stored string into a live entity. UUID.fromString
		// throws on malformed text, which is caught and mapped to null, and a non-server level
		// also gives null. The entity's type is then tested against the first undead tag.
		if (new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
			public Entity apply(LevelAccessor l, String uuid) {
				if (l instanceof ServerLevel _server)
					try {
						return _server.m_8791_(java.util.UUID.fromString(uuid));
					} catch (Exception e) {
						return null;
					}
				return null;
			}
		}.apply(world,
				((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_1")))) {
			// Client-side worlds skip the spawn entirely, as they do in every branch.
			if (world instanceof ServerLevel _serverWorld) {
				// Tier-2 ghoul for targets tagged undead_summon_1.
				Entity entityToSpawn = new Ghoul2Entity(CreracesModEntities.GHOUL_2.get(), _serverWorld);
				// Three separate lookups fetch the x, y and z of the same target, so the ghoul is
				// placed exactly on it. Yaw is nextFloat() * 360, a value in [0, 360), e.g. 0.5
				// gives 180, and pitch stays 0.
				entityToSpawn.m_7678_(new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
					public Entity apply(LevelAccessor l, String uuid) {
						if (l instanceof ServerLevel _server)
							try {
								return _server.m_8791_(java.util.UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						return null;
					}
				}.apply(world,
						((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
								.m_128461_("target2")).m_20186_(),
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
								.m_128461_("target2")).m_20189_(),
						world.m_213780_().m_188501_() * 360F, 0);
				// finalizeSpawn needs the ghoul already moved, since local difficulty is read at
				// its block position; calling it before the move would use the default origin
				// position instead.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_serverWorld, _serverWorld.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// raceTeam falls back to the default in a new PlayerVariables when the source
				// lacks the capability, so the ghoul always receives some team string.
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// mode is read with getDouble from the held item's tag, so an absent key is stored
				// as 0.
				entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
						.m_41784_().m_128459_("mode"));
				// The tier number matches the chosen class: 2 for Ghoul2Entity.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// Copies maxhealth from the entity argument, which need not be the target found by
				// UUID.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				// session stores the capability's dz value, with the same fallback as raceTeam.
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Taming needs both a tamable ghoul and a player source; otherwise the ghoul stays
				// unowned but still carries its raceTeam.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// The ghoul joins the world only after every field is written, so its first tick
				// already sees the data and owner.
				_serverWorld.m_7967_(entityToSpawn);
			}
		} else if (new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
			public Entity apply(LevelAccessor l, String uuid) {
				if (l instanceof ServerLevel _server)
					try {
						return _server.m_8791_(java.util.UUID.fromString(uuid));
					} catch (Exception e) {
						return null;
					}
				return null;
			}
		}.apply(world,
				((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_2")))) {
			if (world instanceof ServerLevel _serverWorld) {
				// Tier-3 ghoul, set up like tier 2 apart from class and tier.
				Entity entityToSpawn = new Ghoul3Entity(CreracesModEntities.GHOUL_3.get(), _serverWorld);
				// Placement repeats the lookup for each axis, so a target that is not loaded
				// affects all three the same way.
				entityToSpawn.m_7678_(new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
					public Entity apply(LevelAccessor l, String uuid) {
						if (l instanceof ServerLevel _server)
							try {
								return _server.m_8791_(java.util.UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						return null;
					}
				}.apply(world,
						((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128461_("target2"))
						.m_20185_(),
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
								.m_128461_("target2")).m_20186_(),
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
								.m_128461_("target2")).m_20189_(),
						world.m_213780_().m_188501_() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_serverWorld, _serverWorld.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
						.m_41784_().m_128459_("mode"));
				// tier 3 marks the Ghoul3Entity result.
				entityToSpawn.getPersistentData().m_128347_("tier", 3);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_serverWorld.m_7967_(entityToSpawn);
			}
		} else {
			if (world instanceof ServerLevel _serverWorld) {
				// GhoulEntity uses the GHOUL_1 registration.
				Entity entityToSpawn = new GhoulEntity(CreracesModEntities.GHOUL_1.get(), _serverWorld);
				// Same placement rule as the tagged branches: target position, random yaw, zero
				// pitch.
				entityToSpawn.m_7678_(
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world,
								((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
										.m_128461_("target2"))
								.m_20185_(),
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world,
								((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
										.m_128461_("target2"))
								.m_20186_(),
						new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
							public Entity apply(LevelAccessor l, String uuid) {
								if (l instanceof ServerLevel _server)
									try {
										return _server.m_8791_(java.util.UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								return null;
							}
						}.apply(world,
								((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41784_()
										.m_128461_("target2"))
								.m_20189_(),
						world.m_213780_().m_188501_() * 360F, 0);
				// Finalized as a summoned mob at the target's difficulty, like the upgraded
				// ghouls.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_serverWorld, _serverWorld.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
						.m_41784_().m_128459_("mode"));
				// tier 1 is the lowest value this class writes and marks an unupgraded ghoul.
				entityToSpawn.getPersistentData().m_128347_("tier", 1);
				// maxhealth again comes from entity, so all three tiers carry the same value for
				// one call.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Spawned last, after ownership, as in the other two branches.
				_serverWorld.m_7967_(entityToSpawn);
			}
		}
	}
}
