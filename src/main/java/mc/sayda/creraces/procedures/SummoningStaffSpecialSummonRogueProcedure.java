/*
 * Summons a rogue at the entity whose UUID is stored as the "target2" string on the source's
 * main-hand item. If the target's type is in creraces:undead_summon_1, a tier-2 Rogue2Entity is
 * created; if it is in creraces:undead_summon_2, a tier-3 Rogue3Entity; any other type sends a
 * failure message. The target is looked up again through an inline BiFunction every time it is
 * needed: once for each tag test and once each for x, y and z. The rogue gets team and session
 * from the source's capability, the staff's "mode", a tier and entity's "maxhealth", and it is
 * tamed to a player source. No item is consumed.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import mc.sayda.creraces.entity.Rogue2Entity;
import mc.sayda.creraces.entity.Rogue3Entity;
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

public class SummoningStaffSpecialSummonRogueProcedure {

	/**
	 * Both entities must be non-null. entity provides only the copied "maxhealth", and
	 * sourceentity provides the staff tag, capability values and owner.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// Tier 2 is tested before tier 3, so an entity type that carries both tags always produces
		// a Rogue2Entity.
		if (new BiFunction<LevelAccessor, String, Entity>() {
			@Override
			public Entity apply(LevelAccessor _lvlacc, String uuid) {
				// Returns null when the level is not a ServerLevel or when the stored text is not
				// a valid UUID, since the exception from UUID.fromString is caught.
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
				Entity entityToSpawn = new Rogue2Entity(CreracesModEntities.ROGUE_2.get(), _level);
				// Places the rogue at the target's coordinates, facing a random yaw of nextFloat
				// times 360 degrees (a draw of 0.5 gives 180) with zero pitch.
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
				// MOB_SUMMONED initialisation uses the difficulty at the rogue's new block
				// position.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// A source without the player-variables capability falls back to a new default
				// PlayerVariables for raceTeam here and for session (dz) below.
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// The staff's "mode" is stored as a double and reads as 0 if the item tag lacks
				// it.
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// maxhealth is taken from entity, not from the target, so its value depends on
				// what the caller passed as entity.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Taming needs both a TamableAnimal rogue and a Player source; a non-player source
				// leaves the rogue without an owner.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// The rogue is added only after all of its data is set, and the source's items are
				// left untouched.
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
				// Tier-3 branch: identical to the tier-2 steps except that it builds a
				// Rogue3Entity and writes tier 3.
				Entity entityToSpawn = new Rogue3Entity(CreracesModEntities.ROGUE_3.get(), _level);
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
				world.m_7967_(entityToSpawn);
			}
		} else {
			// Runs only for a resolved target whose type matches neither tag, and only on the
			// server side. The false flag sends the text to chat instead of the action bar.
			if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Summoning failed! (Rogue)"), (false));
		}
	}
}
