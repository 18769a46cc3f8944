/*
 * Spawns one of three titan mobs for a player using a summoning staff, at the position of an
 * entity whose UUID text is stored under "target2" on the item in the player's hand. Each branch
 * looks up the stored target again for its tag test and for each of the three coordinates. The
 * first tag that matches the target's type chooses the titan type and tier. Before the new mob is
 * added to the level, its persistent data receives the player's race team and session value, the
 * staff's mode, the tier and the maxhealth value of the entity argument, and a tamable titan is
 * bound to the player.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Titan2Entity;
import mc.sayda.creraces.entity.Titan3Entity;
import mc.sayda.creraces.entity.TitanEntity;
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

public class SummoningStaffSummonTitanProcedure {
	/**
	 * The entity argument only supplies the maxhealth value copied onto the titan, while
	 * sourceentity supplies the held staff, the capability values and the owner. world must be a
	 * ServerLevel for the target lookup to succeed and for any titan to spawn.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are read later without further null checks, so a missing one ends the call
		// with nothing spawned.
		if (entity == null || sourceentity == null)
			return;
		Entity _toFind1 = null;
		Entity _toFind2 = null;
		// The titan tier follows the undead summon tag of the target stored on the held staff
		if (new java.util.function.BiFunction<LevelAccessor, String, Entity>() {

			public Entity apply(LevelAccessor levelAccessor, String uuidText) {
				if (levelAccessor instanceof ServerLevel level) {
					try {
						return level.m_8791_(java.util.UUID.fromString(uuidText));
					} catch (Exception exception) {
						return null;
					}
				}
				// On any level that is not a ServerLevel no lookup is attempted, so the helper
				// returns null.
				return null;
			}
		}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_6095_()
				.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_1")))) {
			// Branch one: a target whose type carries creraces:undead_summon_1 gets a Titan2Entity
			// with tier 2. The tag tests run in order, so a type carrying both summon tags still
			// gets tier 2.
			if (world instanceof ServerLevel _level) {
				// The titan is created against the server level before any position or data is set
				// on it.
				Entity entityToSpawn = new Titan2Entity(CreracesModEntities.TITAN_2.get(), _level);
				// The titan takes the target's x, y and z, a yaw of a random value from the
				// world's generator times 360, and a pitch of 0, so each summon faces its own
				// direction.
				entityToSpawn.m_7678_(new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
					public Entity apply(LevelAccessor levelAccessor, String uuidText) {
					if (levelAccessor instanceof ServerLevel level) {
					try {
					return level.m_8791_(java.util.UUID.fromString(uuidText));
					} catch (Exception exception) {
					return null;
					}
					}
					return null;
					}
			}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20185_(), new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
				public Entity apply(LevelAccessor levelAccessor, String uuidText) {
				if (levelAccessor instanceof ServerLevel level) {
				try {
				return level.m_8791_(java.util.UUID.fromString(uuidText));
				} catch (Exception exception) {
				return null;
				}
				}
				return null;
				}
				}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20186_(), new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
			public Entity apply(LevelAccessor levelAccessor, String uuidText) {
			if (levelAccessor instanceof ServerLevel level) {
			try {
			return level.m_8791_(java.util.UUID.fromString(uuidText));
			} catch (Exception exception) {
			return null;
			}
			}
			return null;
			}
			}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
			// Only Mob subclasses get this spawn setup, called with MOB_SUMMONED as the reason and
			// null for the two remaining arguments.
			if (entityToSpawn instanceof Mob _mobToSpawn)
				_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			// The race team comes from the player capability of sourceentity. When that capability
			// is absent, a fresh default PlayerVariables supplies the value instead.
			entityToSpawn.getPersistentData().m_128359_("raceTeam",
					(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
			// mode is copied as a double from the staff's tag, so the titan keeps the staff mode
			// it was summoned under.
			entityToSpawn.getPersistentData()
					.m_128347_("mode",
							((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
			// tier records which branch ran: 2 and 3 for the two tag branches, 1 for the fallback
			// titan.
			entityToSpawn.getPersistentData().m_128347_("tier", 2);
			// maxhealth is taken from the persistent data of entity, not from sourceentity or from
			// the looked-up target.
			entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
			// session stores the capability field dz, with the same default PlayerVariables
			// fallback as raceTeam.
			entityToSpawn.getPersistentData()
					.m_128347_("session",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
			// An owner is set only when the titan is tamable and sourceentity is a player; any
			// other summoner leaves the titan without an owner.
			if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
				_toTame.m_21828_(_owner);
			// Adding the entity to the level comes last, so its position, spawn setup, persistent
			// data and owner are all in place before it is live.
			_level.m_7967_(entityToSpawn);
		}
	} else if (new java.util.function.BiFunction<LevelAccessor, String, Entity>() {

		public Entity apply(LevelAccessor levelAccessor, String uuidText) {
			if (levelAccessor instanceof ServerLevel level) {
				try {
					return level.m_8791_(java.util.UUID.fromString(uuidText));
				} catch (Exception exception) {
					return null;
				}
			}
			return null;
		}
	}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
			.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_2")))) {
		if (world instanceof ServerLevel _level) {
			// These are the same steps as branch one, but with Titan3Entity from the TITAN_3
			// registry entry and tier 3.
			Entity entityToSpawn = new Titan3Entity(CreracesModEntities.TITAN_3.get(), _level);
			entityToSpawn.m_7678_(new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
				public Entity apply(LevelAccessor levelAccessor, String uuidText) {
				if (levelAccessor instanceof ServerLevel level) {
				try {
				return level.m_8791_(java.util.UUID.fromString(uuidText));
				} catch (Exception exception) {
				return null;
				}
				}
				return null;
				}
		}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20185_(), new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
			public Entity apply(LevelAccessor levelAccessor, String uuidText) {
			if (levelAccessor instanceof ServerLevel level) {
			try {
			return level.m_8791_(java.util.UUID.fromString(uuidText));
			} catch (Exception exception) {
			return null;
			}
			}
			return null;
			}
			}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20186_(), new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
		public Entity apply(LevelAccessor levelAccessor, String uuidText) {
		if (levelAccessor instanceof ServerLevel level) {
		try {
		return level.m_8791_(java.util.UUID.fromString(uuidText));
		} catch (Exception exception) {
		return null;
		}
		}
		return null;
		}
		}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
		if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
		entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
		entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
		entityToSpawn.getPersistentData().m_128347_("tier", 3);
		entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
		entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
		if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
		_level.m_7967_(entityToSpawn);
		}
	} else {
		// Fallback: a target type with neither summon tag gets the base TitanEntity from TITAN_1
		// with tier 1.
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = new TitanEntity(CreracesModEntities.TITAN_1.get(), _level);
			entityToSpawn.m_7678_(new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
				public Entity apply(LevelAccessor levelAccessor, String uuidText) {
				if (levelAccessor instanceof ServerLevel level) {
				try {
				return level.m_8791_(java.util.UUID.fromString(uuidText));
				} catch (Exception exception) {
				return null;
				}
				}
				return null;
				}
		}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20185_(), new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
			public Entity apply(LevelAccessor levelAccessor, String uuidText) {
			if (levelAccessor instanceof ServerLevel level) {
			try {
			return level.m_8791_(java.util.UUID.fromString(uuidText));
			} catch (Exception exception) {
			return null;
			}
			}
			return null;
			}
			}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20186_(), new java.util.function.BiFunction<LevelAccessor, String, Entity>() {
		public Entity apply(LevelAccessor levelAccessor, String uuidText) {
		if (levelAccessor instanceof ServerLevel level) {
		try {
		return level.m_8791_(java.util.UUID.fromString(uuidText));
		} catch (Exception exception) {
		return null;
		}
		}
		return null;
		}
		}.apply(world, ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
		if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
		entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
		entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
		entityToSpawn.getPersistentData().m_128347_("tier", 1);
		entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
		entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
		if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
		// The fallback also adds the titan to the level only after its data is written, the same
		// order as the other branches.
		_level.m_7967_(entityToSpawn);
		}
	}
	}
}
