/*
 * Summons a rogue companion on top of the block the using entity looks at, up to five blocks away.
 * This happens only for an entity whose IsRace capability value is 1. The tier stored on the
 * main-hand item selects RogueEntity, Rogue2Entity or Rogue3Entity, and each has a cost of 1, 2 or
 * 4 that both PassiveStacks and dy must cover. A summon takes one item from the main-hand stack
 * and writes the owner's team, dz and the item's maxhealth into the mob's persistent data. It also
 * tames the mob to a player user and subtracts the cost from both capability values, syncing after
 * each write. Every path that does not summon ends with an action-bar message instead.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Rogue2Entity;
import mc.sayda.creraces.entity.Rogue3Entity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

public class EssenceRogueSummonProcedure {
	/**
	 * Every check reads the player-variables capability afresh and the held stack anew. So values
	 * written earlier in the same call are already visible to later reads, such as the message
	 * text after a decrement.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves the method with no effects, messages or state changes.
		if (entity == null)
			return;
		// When the capability is absent, each read falls back to a fresh PlayerVariables, so that
		// entity is compared against default values. Later writes use ifPresent and do nothing for
		// such an entity.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// Effects play when PassiveStacks and dy are both at least 1 and the held tier is at
			// least 1, whether or not a summon branch below matches. For example, tier 2 with one
			// stack still shows particles and sound, then the not-enough message. getOrCreateTag
			// gives an untagged item an empty tag, and getDouble of a missing tier yields 0, which
			// fails this test.
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 1)
					&& ((entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier") >= 1)) {
				// Effects are placed above the block the entity looks at, up to 5 blocks away
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
									+ 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							50, 0.1, 0.1, 0.1, 0.1);
				// The sound is volume 0.1 and pitch 2 at the same spot.
				if (world instanceof Level _level) {
					// On the server, a null player makes the sound reach every nearby client. On
					// the client, it is played locally, so the same call works from either side.
					if (!_level.m_5776_()) {
						// BlockPos.containing floors the centred coordinates back to the block,
						// for example (10.5, 65, -2.5) becomes (10, 65, -3).
						_level.m_5594_(null,
								BlockPos.m_274561_(
										Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
												entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
												ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
												.m_82425_().m_123341_()) + 0.5,
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
												entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
												ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
												.m_123342_()
												+ 1,
										Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
												entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
												ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
												.m_123343_()) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
								SoundSource.NEUTRAL, (float) 0.1, 2);
					} else {
						_level.m_7785_(
								Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
										entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
										ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
										+ 0.5,
								entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
										entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
										ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
										+ 1,
								Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
										entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
										ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
										+ 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
								SoundSource.NEUTRAL, (float) 0.1, 2, false);
					}
				}
			}
			// Summon branches are tried in tier order. Each needs an exact tier match, and both
			// PassiveStacks and dy must cover that tier's cost: 1 for tier 1, 2 for tier 2, 4 for
			// tier 3.
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= (int) 1)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 1)
					&& ((entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier") == (int) 1)) {
				// Spawning, item use and tagging happen only on a server level. The capability
				// decrements after this block run either way.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new RogueEntity((EntityType<RogueEntity>) CreracesModEntities.ROGUE_1.get(),
							_level);
					// The mob goes to the same centred spot as the effects, with a random yaw in
					// [0, 360) from nextFloat and zero pitch.
					entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
							entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							world.m_213780_().m_188501_() * 360, 0);
					// finalizeSpawn uses the difficulty at the mob's block position and passes no
					// spawn data or extra tag. It runs before the persistent tags below are
					// written.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()),
								MobSpawnType.MOB_SUMMONED, null, null);
					{
						// Persistent data is saved with the entity. It first receives the user's
						// raceTeam string.
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						String _value = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).raceTeam;
						_nbtTag.m_128359_("raceTeam", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						// mode starts at 0 for every summon.
						double _value = 0;
						_nbtTag.m_128347_("mode", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						// tier is written as this branch's fixed number rather than copied from
						// the item's tag.
						double _value = 1;
						_nbtTag.m_128347_("tier", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						// session holds the user's dz value at the moment of summoning.
						double _value = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dz;
						_nbtTag.m_128347_("session", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						// maxhealth is copied from the held item's tag. An item without that key
						// gives 0.
						double _value = (entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128459_("maxhealth");
						_nbtTag.m_128347_("maxhealth", _value);
					}
					// Taming happens only when the new mob is a TamableAnimal and the user is a
					// Player, who becomes its owner.
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					// One item was taken from the main-hand stack just above, so a stack of one
					// ends empty. The mob enters the world last, with its tags and owner already
					// set.
					_level.m_7967_(entityToSpawn);
				}
				{
					// The new value is computed from a fresh read, then written and synced inside
					// ifPresent. For example, 3 PassiveStacks become 2.0.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((("\u00A74" + "-1 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks)
							+ ")")), (true));
				{
					// dy drops by the same cost as PassiveStacks.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= (int) 2)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 2)
					&& ((entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier") == 2)) {
				// This is the same spawn sequence as tier 1, using the tier 2 entity type and a
				// tier tag of 2.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new Rogue2Entity((EntityType<Rogue2Entity>) CreracesModEntities.ROGUE_2.get(),
							_level);
					entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
							entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							world.m_213780_().m_188501_() * 360, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()),
								MobSpawnType.MOB_SUMMONED, null, null);
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						String _value = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).raceTeam;
						_nbtTag.m_128359_("raceTeam", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = 0;
						_nbtTag.m_128347_("mode", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = 2;
						_nbtTag.m_128347_("tier", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dz;
						_nbtTag.m_128347_("session", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = (entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128459_("maxhealth");
						_nbtTag.m_128347_("maxhealth", _value);
					}
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Cost 2: for example, 5 stacks become 3.0, and the message then reads -2 Soul
					// (Souls: 3.0).
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((("\u00A74" + "-2 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks)
							+ ")")), (true));
				{
					// dy falls by 2 here, matching the PassiveStacks cost.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= (int) 4)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 4)
					&& ((entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier") == (int) 3)) {
				// This is the same spawn sequence again, using the tier 3 entity type and a tier
				// tag of 3.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new Rogue3Entity((EntityType<Rogue3Entity>) CreracesModEntities.ROGUE_3.get(),
							_level);
					entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
							entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
									+ 0.5,
							world.m_213780_().m_188501_() * 360, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()),
								MobSpawnType.MOB_SUMMONED, null, null);
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						String _value = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).raceTeam;
						_nbtTag.m_128359_("raceTeam", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = 0;
						_nbtTag.m_128347_("mode", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = 3;
						_nbtTag.m_128347_("tier", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dz;
						_nbtTag.m_128347_("session", _value);
					}
					{
						CompoundTag _nbtTag = entityToSpawn.getPersistentData();
						double _value = (entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128459_("maxhealth");
						_nbtTag.m_128347_("maxhealth", _value);
					}
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _mainHand ? _mainHand.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Tier 3 costs 4, so exactly 4 PassiveStacks are left at 0.0.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((("\u00A74" + "-4 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks)
							+ ")")), (true));
				{
					// dy falls by 4, so a dy of exactly 4 ends at 0 and the next attempt gets the
					// cap message.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
				// This is reached when no summon branch matched and dy is 0 or below, whatever the
				// held tier. The capability and item are left unchanged.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You've reached the summon cap!"), (true));
			} else {
				// Every other miss lands here. That includes a matching tier with too few
				// PassiveStacks or too little dy for its cost, and a tier outside 1 to 3 while dy
				// is positive.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You don't have enough Soul(s) to reanimate this summon!"),
							(true));
			}
		} else {
			// An entity whose IsRace value is not 1 only receives this text. No item, capability
			// or world change happens.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You can feel a strange energy emanating from it"), (true));
		}
	}
}
