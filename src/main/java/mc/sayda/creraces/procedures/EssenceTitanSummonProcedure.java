/*
 * Runs a summon for an entity whose capability field IsRace equals 1. It casts a short ray from
 * the entity, plays particles and a sound at the block the ray reaches, and spawns a TitanEntity,
 * Titan2Entity or Titan3Entity depending on the "tier" tag of the stack from m_21205_. Each tier
 * costs the same amount of both PassiveStacks and dy (1, 2 or 4), removes one item from that
 * stack, and reports the new count in a message. Entities of any other race, or without enough of
 * either value, only get a message. The state involved lives in the player-variables capability,
 * in the stack's tag and in the new entity's persistent data.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Titan2Entity;
import mc.sayda.creraces.entity.Titan3Entity;
import mc.sayda.creraces.entity.TitanEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields; every input comes from the arguments, the capability and NBT.
 */
public class EssenceTitanSummonProcedure {
	/**
	 * The capability is read afresh at every access, so each later check sees values written
	 * earlier in the same call. If the entity lacks the capability, every read falls back to a new
	 * PlayerVariables and the ifPresent writes do nothing, so no cost is recorded.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call without any effect or message.
		if (entity == null)
			return;
		// Only IsRace == 1 reaches the summon logic; any other value goes to the last else and
		// gets the "strange energy" message.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// This gate is looser than the summon branches below: it needs only one PassiveStack,
			// one dy and a tier of at least 1. Example: PassiveStacks 1, dy 3, tier 2 plays the
			// particles and sound, then fails the tier 2 test, skips the cap message because dy is
			// above 0, and ends on the shortage message with nothing spent.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") >= 1) {
				// Target point: the clip runs from m_20299_(1) along m_20252_(1) scaled by 5,
				// stops at block outlines and ignores fluids. The x and z of the hit block are
				// rounded and shifted by 0.5 to its centre, and y is raised by 1. Example: a hit
				// block at (10, 64, -3) gives (10.5, 65, -2.5). The same clip is recomputed for
				// every coordinate here and in every call below. Particles are sent only on a
				// ServerLevel, with count 50 and 0.1 for the remaining values.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_,
							Math.round(entity.f_19853_.m_45547_(
									new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							Math.round(entity.f_19853_.m_45547_(
									new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_())
									+ 0.5,
							50, 0.1, 0.1, 0.1, 0.1);
				// Plays item.totem.use at the same target point with the arguments 0.1 and 2. The
				// m_5776_ test chooses between m_5594_ and m_7785_, so a call on either side gives
				// a single playback.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(
										Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
												entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
												+ 0.5,
										(entity.f_19853_
												.m_45547_(new ClipContext(entity.m_20299_(1),
														entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
														ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
												.m_82425_().m_123342_() + 1),
										Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
												entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
												+ 0.5),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL,
								(float) 0.1, (float) 2);
					} else {
						_level.m_7785_(
								Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
										entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
										+ 0.5,
								(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
										ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
								Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
										entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
										+ 0.5,
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL,
								(float) 0.1, (float) 2, false);
					}
				}
			}
			// The branches are exclusive and tested in tier order. Tier is read as a double, so
			// only exactly 1, 2 or 3 can summon; any other value, such as 0, 4 or 1.5, ends in one
			// of the two messages.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") == 1) {
				// Only the spawn depends on a ServerLevel. The PassiveStacks and dy deductions
				// below sit outside this check, so they apply on whichever side makes the call.
				if (world instanceof ServerLevel _level) {
					// The unchecked cast relies on TITAN_1 holding the TitanEntity type.
					Entity entityinstance = new TitanEntity((EntityType<TitanEntity>) CreracesModEntities.TITAN_1.get(), _level);
					// Uses the same target point as the effects. The fourth argument is a random
					// float from m_213780_() times 360, and the fifth is 0.
					entityinstance.m_7678_(
							Math.round(
									entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							(float) world.m_213780_().m_188501_() * 360, 0);
					// m_6518_ runs with MOB_SUMMONED before any tags are written or the entity is
					// added to the level.
					if (entityinstance instanceof Mob _mobEntity)
						_mobEntity.m_6518_(_level, _level.m_6436_(entityinstance.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					// Copies the summoner's raceTeam so the titan carries the same team string.
					entityinstance.getPersistentData().m_128359_("raceTeam",
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					// The mode tag starts at 0 for every new titan.
					entityinstance.getPersistentData().m_128347_("mode", 0);
					// The tier tag is fixed per branch, here 1, and not copied from the stack.
					entityinstance.getPersistentData().m_128347_("tier", 1);
					// The session tag is copied from the summoner's dz.
					entityinstance.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz);
					// maxhealth comes from the stack's own "maxhealth" tag, not from the summoner.
					entityinstance.getPersistentData().m_128347_("maxhealth",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("maxhealth"));
					// An owner is set only when the titan is a TamableAnimal and the summoner is a
					// Player.
					if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_((int) (1));
					// Added last, so the titan enters the level with its position, tags and owner
					// already set; one item was taken from the stack just before.
					_level.m_7967_(entityinstance);
				}
				// Spends 1 PassiveStack. The value is computed from the fallback-aware read, but
				// it is written and synced only through ifPresent.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A74-1 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							+ ")"), true);
				// Deducts 1 from dy the same way. Because dy <= 0 triggers the cap message below,
				// each summon moves dy toward that message.
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 2
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 2
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") == 2) {
				// Tier 2 repeats the tier 1 steps with Titan2Entity and tier tag 2, at a cost of 2
				// of each. Example: 5 PassiveStacks and 3 dy become 3 and 1, with the message "-2
				// Soul (Souls: 3.0)".
				if (world instanceof ServerLevel _level) {
					// The unchecked cast relies on TITAN_2 holding the Titan2Entity type.
					Entity entityinstance = new Titan2Entity((EntityType<Titan2Entity>) CreracesModEntities.TITAN_2.get(), _level);
					entityinstance.m_7678_(
							Math.round(
									entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							(float) world.m_213780_().m_188501_() * 360, 0);
					if (entityinstance instanceof Mob _mobEntity)
						_mobEntity.m_6518_(_level, _level.m_6436_(entityinstance.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					// The tags, owner and stack handling are the same as in tier 1; only the tier
					// value differs.
					entityinstance.getPersistentData().m_128359_("raceTeam",
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityinstance.getPersistentData().m_128347_("mode", 0);
					entityinstance.getPersistentData().m_128347_("tier", 2);
					entityinstance.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityinstance.getPersistentData().m_128347_("maxhealth",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("maxhealth"));
					if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_((int) (1));
					_level.m_7967_(entityinstance);
				}
				// Spends 2 PassiveStacks, written only if the capability is present.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A74-2 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							+ ")"), true);
				// Deducts 2 from dy.
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy - 2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 4
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 4
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") == 3) {
				// Tier 3 costs 4 of each. Example: 3 PassiveStacks and 10 dy fail this test; dy is
				// above 0, so the shortage message shows, after the effects above have already
				// played.
				if (world instanceof ServerLevel _level) {
					// The unchecked cast relies on TITAN_3 holding the Titan3Entity type.
					Entity entityinstance = new Titan3Entity((EntityType<Titan3Entity>) CreracesModEntities.TITAN_3.get(), _level);
					entityinstance.m_7678_(
							Math.round(
									entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							(float) world.m_213780_().m_188501_() * 360, 0);
					if (entityinstance instanceof Mob _mobEntity)
						_mobEntity.m_6518_(_level, _level.m_6436_(entityinstance.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					entityinstance.getPersistentData().m_128359_("raceTeam",
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityinstance.getPersistentData().m_128347_("mode", 0);
					entityinstance.getPersistentData().m_128347_("tier", 3);
					entityinstance.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityinstance.getPersistentData().m_128347_("maxhealth",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("maxhealth"));
					if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_((int) (1));
					_level.m_7967_(entityinstance);
				}
				// Spends 4 PassiveStacks, written only if the capability is present.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 4;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A74-4 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							+ ")"), true);
				// Deducts 4 from dy.
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy - 4;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
				// Reached only when no tier branch matched and dy is 0 or below. It is tested
				// before the shortage message, so with dy 0 the cap message wins even when
				// PassiveStacks is also too low.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You've reached the summon cap!"), true);
			} else {
				// Covers every other failure: too few PassiveStacks or dy for the tier, or a tier
				// other than 1, 2 or 3.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You don't have enough Soul(s) to reanimate this summon!"), true);
			}
		} else {
			// Every message in this method goes only to a Player and only when m_5776_ is false
			// for its level.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You can feel a strange energy emanating from it"), true);
		}
	}
}
