/*
 * Turns the entity whose UUID is stored as the "target2" string on the source's main-hand item
 * into a summoned ranger. A target whose type is in the creraces:undead_summon_1 tag yields a
 * tier-2 Ranger2Entity, one in creraces:undead_summon_2 yields a tier-3 Ranger3Entity, and any
 * other type sends the player a failure message. Each time the target is needed, an inline
 * BiFunction reads the UUID from the held item's tag again and looks it up in the server level, so
 * the type check and all three coordinates depend on that tag not changing during the call. The
 * new mob receives team and session values from the source's player-variables capability, the
 * staff's "mode", and the "maxhealth" stored on entity. It is then tamed, paid for with one
 * off-hand item and added to the world.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import mc.sayda.creraces.entity.Ranger2Entity;
import mc.sayda.creraces.entity.Ranger3Entity;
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

public class SummoningStaffSpecialSummonRangerProcedure {

	/**
	 * entity only supplies the stored "maxhealth" value, while sourceentity is the staff holder
	 * whose item tag names the target and who becomes the owner; if either is null, nothing
	 * happens.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// The undead_summon_1 tag is tested first, so a type listed in both tags takes this tier-2
		// branch and never reaches the tier-3 one.
		if (new BiFunction<LevelAccessor, String, Entity>() {
			@Override
			public Entity apply(LevelAccessor _lvlacc, String uuid) {
				// Resolves a UUID string to a loaded entity: on a non-server level it returns
				// null, and text that UUID.fromString cannot parse also yields null through the
				// catch.
				if (_lvlacc instanceof ServerLevel _level) {
					try {
						return _level.m_8791_(UUID.fromString(uuid));
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			}
		}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
				.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_1")))) {
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new Ranger2Entity(CreracesModEntities.RANGER_2.get(), _level);
				// Places the ranger at the target's x, y and z, each read through a fresh lookup,
				// with zero pitch and a random yaw of nextFloat times 360; for example, a draw of
				// 0.25 faces it at 90 degrees.
				entityToSpawn.m_7678_(new BiFunction<LevelAccessor, String, Entity>() {
					@Override
					public Entity apply(LevelAccessor _lvlacc, String uuid) {
						if (_lvlacc instanceof ServerLevel _level) {
							try {
								return _level.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						}
						return null;
					}
				}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor _lvlacc, String uuid) {
								if (_lvlacc instanceof ServerLevel _level) {
									try {
										return _level.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20186_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor _lvlacc, String uuid) {
								if (_lvlacc instanceof ServerLevel _level) {
									try {
										return _level.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20189_(),
						world.m_213780_().m_188501_() * 360, 0);
				// Mob initialisation uses the local difficulty at the ranger's new block position
				// and MOB_SUMMONED as the spawn reason, and it runs before any persistent data is
				// written.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// If sourceentity lacks the player-variables capability, both raceTeam and session
				// are taken from a freshly built default PlayerVariables.
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// mode is copied as a double from the held item's tag, so a staff without that key
				// gives 0.
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// maxhealth is read from entity's persistent data, not from the target or the
				// source, and is 0 when unset.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Ownership is set only when the ranger is a TamableAnimal and the source is a
				// Player, and it is set before the entity joins the world.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Any living source pays one item from its off-hand stack for the summon, whether
				// or not it is a player.
				if (sourceentity instanceof LivingEntity _owner)
					_owner.m_21206_().m_41774_(1);
				// Adding the entity last means it enters the world with its position, data and
				// owner already set.
				world.m_7967_(entityToSpawn);
			}
		} else if (new BiFunction<LevelAccessor, String, Entity>() {
			@Override
			public Entity apply(LevelAccessor _lvlacc, String uuid) {
				if (_lvlacc instanceof ServerLevel _level) {
					try {
						return _level.m_8791_(UUID.fromString(uuid));
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			}
		}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
				.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_2")))) {
			if (world instanceof ServerLevel _level) {
				// Tier-3 branch: it follows the same steps as above but builds a Ranger3Entity and
				// writes tier 3.
				Entity entityToSpawn = new Ranger3Entity(CreracesModEntities.RANGER_3.get(), _level);
				entityToSpawn.m_7678_(new BiFunction<LevelAccessor, String, Entity>() {
					@Override
					public Entity apply(LevelAccessor _lvlacc, String uuid) {
						if (_lvlacc instanceof ServerLevel _level) {
							try {
								return _level.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						}
						return null;
					}
				}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor _lvlacc, String uuid) {
								if (_lvlacc instanceof ServerLevel _level) {
									try {
										return _level.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20186_(),
						new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor _lvlacc, String uuid) {
								if (_lvlacc instanceof ServerLevel _level) {
									try {
										return _level.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.apply(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20189_(),
						world.m_213780_().m_188501_() * 360, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				entityToSpawn.getPersistentData().m_128347_("tier", 3);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				if (sourceentity instanceof LivingEntity _owner)
					_owner.m_21206_().m_41774_(1);
				world.m_7967_(entityToSpawn);
			}
		} else {
			// This branch runs only when the target resolved but its type is in neither tag. The
			// message is sent only on the server side and goes to chat, because the overlay flag
			// is false.
			if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Summoning failed! (Ranger)"), (false));
		}
	}
}
