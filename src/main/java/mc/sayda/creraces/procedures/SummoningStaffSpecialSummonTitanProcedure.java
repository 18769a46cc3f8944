/*
 * Spawns an upgraded undead summon on top of the entity whose UUID is stored as the string
 * "target2" in the tag of the source entity's main-hand item. The looked-up entity's type is
 * tested against two entity-type tags in order. A match with creraces:undead_summon_1 gives a
 * tier-2 Titan2Entity, a match with creraces:undead_summon_2 gives a tier-3 Titan3Entity, and with
 * neither the source player gets a failure message. The new entity copies the source's raceTeam
 * and dz capability values, the item's "mode" number and the other entity's "maxhealth" into its
 * persistent data. It is tamed to the source when that is a player, and is then added to the
 * server level.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Titan2Entity;
import mc.sayda.creraces.entity.Titan3Entity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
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
 * Holds one static entry point and keeps no state, so every call reads all it needs from its
 * arguments and the held item's tag.
 */
public class SummoningStaffSpecialSummonTitanProcedure {
	/**
	 * entity only supplies the "maxhealth" value, while sourceentity supplies the held item, the
	 * capability data and the owner; either being null ends the call before any lookup.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// Resolves the stored UUID string. Inside a server level it parses the string and asks the
		// level for that entity, returning null when parsing throws; on any other level it returns
		// null.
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
			// Spawning needs a server level, so on a client level this branch does nothing and
			// sends no failure message either.
			if (world instanceof ServerLevel _serverWorld) {
				// Tier-2 result for targets in the first undead tag.
				Entity entityToSpawn = new Titan2Entity(CreracesModEntities.TITAN_2.get(), _serverWorld);
				// Each coordinate repeats the UUID lookup on the same "target2" string within one
				// call, so all three resolve the same entity and the summon lands at its exact x,
				// y and z. Yaw is a random float in [0, 1) times 360, e.g. 0.25 gives 90 degrees;
				// pitch is 0.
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
				// Runs after positioning because the difficulty is taken at the entity's block
				// position; MOB_SUMMONED is the spawn reason, and no group data or extra tag is
				// passed.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_serverWorld, _serverWorld.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// The team comes from the source's player-variables capability; a source without
				// it gets a fresh PlayerVariables, so that default raceTeam is copied.
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// mode is copied as a double from the same held-item tag that holds the UUID.
				entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
						.m_41784_().m_128459_("mode"));
				// tier records which upgrade level was chosen: 2 here, 3 in the second branch.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// maxhealth comes from entity, not from the looked-up target; if entity lacks the
				// key, the stored value is 0.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				// session takes the capability's dz field, with the same fallback as raceTeam.
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Ownership is set only when both checks pass, so a non-player source leaves the
				// summon untamed.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Added last so the entity enters the world with position, spawn setup, data and
				// owner already in place.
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
				// Same setup as the tier-2 branch, but with Titan3Entity and tier 3.
				Entity entityToSpawn = new Titan3Entity(CreracesModEntities.TITAN_3.get(), _serverWorld);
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
				entityToSpawn.getPersistentData().m_128347_("tier", 3);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_serverWorld.m_7967_(entityToSpawn);
			}
		} else if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("Summoning failed! (Titan)"), false);
	}
}
