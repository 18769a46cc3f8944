/*
 * Turns a set of remains into a summoned minion for a source whose IsRace is 1 and who holds the
 * summoning staff. The cost is paid from two per-player capability values, PassiveStacks (souls)
 * and dy. The remains' persistent maxhealth and the caster's dy choose the path. Above 10 health
 * with dy at least 1, a tier-1 mob whose kind follows the off-hand powder tag costs one of each.
 * Otherwise a tier-0 crawler costs half of each. Each spawned mob copies the caster's raceTeam, dz
 * as session, the staff's mode and the remains' maxhealth, is tamed to a player caster when
 * possible, and replaces the remains; failed checks only send an action-bar message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.CrawlerEntity;
import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.entity.TitanEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.function.Predicate;

public class RemainsResurrectProcedure {
	/**
	 * Capability reads fall back to a fresh PlayerVariables when the source has none, while every
	 * write goes through ifPresent and is then skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Only sources whose IsRace is exactly 1 get any response; all others are ignored
		// silently.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// The main-hand item must be the summoning staff; a non-living source counts as
			// holding the empty stack and falls to the message branch, where non-players get
			// nothing.
			if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.SUMMONING_STAFF.get())) {
				// Remains with more than 10 max health need a full summon slot and soul; lesser remains raise a crawler for half
				if (10 < entity.getPersistentData().m_128459_("maxhealth") && (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 1 >= 0) {
					// A full soul is required on this path; a missing maxhealth key reads as 0, so
					// such remains never reach it.
					if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1) {
						// Fifty particles burst at the remains with a small spread; only a server
						// level can broadcast them.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 50, 0.1, 0.1, 0.1, 0.1);
						// On the server the sound is played to nearby players with no source
						// player; on the client it plays only locally, at volume 0.1 and pitch 2.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2, false);
							}
						}
						// The off-hand item's tags are tested in the order ranger, rogue, titan;
						// anything else, including an empty off hand, raises a ghoul.
						if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("creraces:ranger_powder")))) {
							if (world instanceof ServerLevel _level) {
								// The mob spawns at the remains' position with a random yaw
								// between 0 and 360 and level pitch.
								Entity entityinstance = new RangerEntity(CreracesModEntities.RANGER_1.get(), _level);
								entityinstance.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
								// Spawn finalisation runs with the local difficulty and the
								// MOB_SUMMONED reason before any custom data is written.
								if (entityinstance instanceof Mob _mobEntity)
									_mobEntity.m_6518_((ServerLevel) world, world.m_6436_(_mobEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
								// The team is copied from the caster, and the mode from the
								// staff's own tag, which is created on the staff if absent and
								// then reads as 0.
								entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityinstance.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								// Full-cost summons get tier 1; the crawler path writes 0.
								entityinstance.getPersistentData().m_128347_("tier", 1);
								entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
								// maxhealth carries over unchanged, so the new mob keeps the value
								// that chose this branch.
								entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								{
									Entity _ent = entityinstance;
									// Ownership is set only when the spawned type is tameable and
									// the caster is a player.
									if (_ent instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
										_toTame.m_21828_(_owner);
								}
								// At most one green summoning powder item is removed from the
								// player's inventory, matched by exact item rather than by the
								// ranger_powder tag tested above; in this branch the removal sits
								// inside the server-level check.
								if (sourceentity instanceof Player _player)
									_player.m_150109_().m_36022_(new Predicate<ItemStack>() {
										public boolean test(ItemStack stackToRemove) {
											if (stackToRemove.m_41720_() == CreracesModItems.SUMMONING_POWDER_GREEN.get())
												return true;
											return false;
										}
									}, 1, _player.f_36095_.m_39730_());
								// The remains are discarded only on the server, before the new mob
								// is added.
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								// Adding the mob last means its persistent data and owner are
								// already in place when it joins the level.
								_level.m_7967_(entityinstance);
							}
						} else if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("creraces:rogue_powder")))) {
							if (world instanceof ServerLevel _level) {
								// Same spawn sequence as the ranger branch, with the rogue type.
								Entity entityinstance = new RogueEntity(CreracesModEntities.ROGUE_1.get(), _level);
								entityinstance.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
								if (entityinstance instanceof Mob _mobEntity)
									_mobEntity.m_6518_((ServerLevel) world, world.m_6436_(_mobEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityinstance.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								entityinstance.getPersistentData().m_128347_("tier", 1);
								entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								{
									Entity _ent = entityinstance;
									if (_ent instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
										_toTame.m_21828_(_owner);
								}
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityinstance);
							}
							// Here one purple powder item is taken outside the server-level check,
							// so it runs whatever the level type.
							if (sourceentity instanceof Player _player)
								_player.m_150109_().m_36022_(new Predicate<ItemStack>() {
									public boolean test(ItemStack stackToRemove) {
										if (stackToRemove.m_41720_() == CreracesModItems.SUMMONING_POWDER_PURPLE.get())
											return true;
										return false;
									}
								}, 1, _player.f_36095_.m_39730_());
						} else if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("creraces:titan_powder")))) {
							if (world instanceof ServerLevel _level) {
								// Same spawn sequence again, with the titan type.
								Entity entityinstance = new TitanEntity(CreracesModEntities.TITAN_1.get(), _level);
								entityinstance.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
								if (entityinstance instanceof Mob _mobEntity)
									_mobEntity.m_6518_((ServerLevel) world, world.m_6436_(_mobEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityinstance.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								entityinstance.getPersistentData().m_128347_("tier", 1);
								entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								{
									Entity _ent = entityinstance;
									if (_ent instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
										_toTame.m_21828_(_owner);
								}
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityinstance);
							}
							// One brown powder item is consumed, again outside the server-level
							// check.
							if (sourceentity instanceof Player _player)
								_player.m_150109_().m_36022_(new Predicate<ItemStack>() {
									public boolean test(ItemStack stackToRemove) {
										if (stackToRemove.m_41720_() == CreracesModItems.SUMMONING_POWDER_BROWN.get())
											return true;
										return false;
									}
								}, 1, _player.f_36095_.m_39730_());
						} else {
							if (world instanceof ServerLevel _level) {
								// The ghoul is spawned like the others, but nothing is removed
								// from the inventory; only souls and dy are charged.
								Entity entityinstance = new GhoulEntity(CreracesModEntities.GHOUL_1.get(), _level);
								entityinstance.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
								if (entityinstance instanceof Mob _mobEntity)
									_mobEntity.m_6518_((ServerLevel) world, world.m_6436_(_mobEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityinstance.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								entityinstance.getPersistentData().m_128347_("tier", 1);
								entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								{
									Entity _ent = entityinstance;
									if (_ent instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
										_toTame.m_21828_(_owner);
								}
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityinstance);
							}
						}
						{
							// The cost is charged after the spawn and outside any level-type
							// check; the new value is computed from the current read, written,
							// then synced to the player's client.
							double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CreracesModVariables.PlayerVariables) capability).PassiveStacks = _setval;
								((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(sourceentity);
							});
						}
						// The message reads PassiveStacks after the update, so 3 souls shows "-1
						// Soul (Souls: 2.0)", the double printing with a decimal; the leading
						// formatting code colours it.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("§4" + "-1 Soul (Souls: " + (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"), (true));
						{
							// dy drops by 1 the same way; since this branch required dy - 1 >= 0,
							// it cannot go negative here, e.g. 1 becomes 0.
							double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CreracesModVariables.PlayerVariables) capability).dy = _setval;
								((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(sourceentity);
							});
						}
					} else {
						// Reached with enough dy but fewer than one soul; nothing is spawned or
						// charged.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("You don't have enough Soul(s) to resurrect these remains!"), (true));
					}
				} else {
					// Also entered by remains above 10 max health when dy is below 1: with
					// maxhealth 20, dy 0.5 and 0.5 souls, a crawler is raised at half cost.
					if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 0.5 >= 0) {
						// Half a soul is enough here, e.g. 0.5 souls become 0 after this summon.
						if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 0.5) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 50, 0.1, 0.1, 0.1, 0.1);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2, false);
								}
							}
							if (world instanceof ServerLevel _level) {
								// The crawler uses the unnumbered CRAWLER type, and no off-hand
								// powder is checked or consumed.
								Entity entityinstance = new CrawlerEntity(CreracesModEntities.CRAWLER.get(), _level);
								entityinstance.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
								if (entityinstance instanceof Mob _mobEntity)
									_mobEntity.m_6518_((ServerLevel) world, world.m_6436_(_mobEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityinstance.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityinstance.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								// Tier 0 sets these half-cost summons apart from the tier-1 mobs.
								entityinstance.getPersistentData().m_128347_("tier", 0);
								entityinstance.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityinstance.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								{
									Entity _ent = entityinstance;
									if (_ent instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
										_toTame.m_21828_(_owner);
								}
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityinstance);
							}
							{
								// Both half costs follow the same read, write and sync sequence as
								// the full path, and the message again shows the updated count,
								// e.g. 1.5 souls then show Souls: 1.0.
								double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 0.5;
								sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CreracesModVariables.PlayerVariables) capability).PassiveStacks = _setval;
									((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(sourceentity);
								});
							}
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("§4" + "-0.5 Souls (Souls: " + (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
										(true));
							{
								// dy drops by 0.5; the check at the top of this branch keeps it at
								// zero or above, e.g. 0.5 becomes 0.
								double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 0.5;
								sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CreracesModVariables.PlayerVariables) capability).dy = _setval;
									((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(sourceentity);
								});
							}
						} else {
							// Enough dy but under half a soul; nothing is spawned or charged.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("You don't have enough Soul(s) to resurrect these remains!"), (true));
						}
					} else {
						// A dy below 0.5 blocks every summon with this message, whatever the
						// remains' health.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Summon cap reached!"), (true));
					}
				}
			} else {
				// Without the staff, a crouching player only gets a message about the empty
				// bottle, and nothing is absorbed here.
				if (sourceentity.m_6144_()) {
					// Crouching only changes which hint is shown; both hints go to the action bar,
					// and only from the server side.
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("You need to hold an empty bottle to absorb this remain's essence!"), (true));
				} else {
					// Any other interaction by a player without the staff points them to the
					// staff.
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("You need the Summoning Staff to resurrect these remains!"), (true));
				}
			}
		}
	}
}
