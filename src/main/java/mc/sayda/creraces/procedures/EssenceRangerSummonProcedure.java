/*
 * Handles a summoning use by an entity. If the entity's IsRace capability value is 1, the numeric
 * "tier" tag on the stack from m_21205_ picks one of three ranger entities to spawn one block
 * above the targeted block, with particles and a sound at the same spot. Each tier costs the same
 * amount from both PassiveStacks and dy in the player-variables capability (1, 2 or 4), written
 * back and synced after the spawn. The new entity gets team, tier, session and maxhealth values in
 * its persistent data. When nothing can be summoned, a status message says why.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Ranger2Entity;
import mc.sayda.creraces.entity.Ranger3Entity;
import mc.sayda.creraces.entity.RangerEntity;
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
 * Holds no state; every counter is read fresh from the capability each time it is used, so later
 * reads see earlier writes in the same call.
 */
public class EssenceRangerSummonProcedure {
	/**
	 * world decides whether spawning and server-side effects run, while entity supplies both the
	 * capability counters and the aim point; a null entity returns at once with no message.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The capability is fetched anew for each read; when it is absent, orElse supplies a fresh
		// PlayerVariables, so reads still succeed while the ifPresent writes below do nothing. Any
		// IsRace other than 1 falls through to the last message.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1)) {
			// Effects and summons appear one block above the block targeted within 5 blocks of the eyes
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1)
					&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy) >= 1)
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("tier")) >= 1)) {
				// The effects gate only needs tier of at least 1 and each counter at least 1,
				// which is looser than the summon branches below, so effects can play with no
				// summon after them: with PassiveStacks 1, dy 1 and tier 2, particles and sound
				// appear, then the not-enough message shows. Each axis is rounded and then offset
				// by 0.5, and y is raised by one, so a hit at block (12, 64, -3) gives (12.5, 65,
				// -2.5). The trace is rebuilt per axis from the same unchanged inputs.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_, (Math.round(
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f)
									.m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123342_() + 1),
							(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())) + 0.5,
							50, 0.1, 0.1, 0.1, 0.1);
				// Both branches use the same sound resource and the same 0.1f and 2f arguments;
				// which call runs depends on m_5776_.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((Math.round(
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
												entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())) + 0.5,
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
												entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
										(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
												entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())) + 0.5),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
								SoundSource.NEUTRAL, 0.1f, 2f);
					} else {
						// This branch passes the three doubles directly plus a trailing false,
						// where the other wraps them in a BlockPos.
						_level.m_7785_((Math.round(
								entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
										entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())) + 0.5,
								(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
										entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
								(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
										entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())) + 0.5,
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
								SoundSource.NEUTRAL, 0.1f, 2f, false);
					}
				}
			}
			// Branches are tested in tier order and only one can run. Each needs both counters to
			// cover its cost and tier to equal exactly 1, 2 or 3, so a tier such as 4 or 1.5
			// matches none and ends at the cap or not-enough message.
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1)
					&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy) >= 1)
					&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier")) == 1))) {
				// Spawning runs only for a ServerLevel, but the counter updates after this block
				// run in any case, so on any other world the cost is paid and nothing is spawned.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new RangerEntity(CreracesModEntities.RANGER_1.get(), _level);
					// Uses the same traced block and centering as the effects above; the fourth
					// argument is a random draw scaled by 360 and the fifth is 0.
					entityToSpawn.m_7678_((Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
							entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())) + 0.5,
							world.m_213780_().m_188501_() * 360F, 0);
					// m_6518_ with MOB_SUMMONED runs only for Mob instances, before any data is
					// attached and before the entity joins the level.
					if (entityToSpawn instanceof Mob _mobToSpawn) {
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()),
								MobSpawnType.MOB_SUMMONED, null, null);
					}
					// raceTeam is copied from the summoner, so the spawned entity carries the same
					// team string as the capability holds at this moment.
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					// mode always starts at 0, and tier records this branch's value rather than
					// re-reading the stack.
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 1);
					// session is copied from the capability's dz.
					entityToSpawn.getPersistentData().m_128347_("session", ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz));
					// maxhealth is copied from the same stack tag that supplied tier.
					entityToSpawn.getPersistentData()
							.m_128347_("maxhealth",
									((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_()
											.m_128459_("maxhealth")));
					// Ownership is set only when the spawn is a TamableAnimal and the summoner a
					// Player; otherwise the entity stays unowned.
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					// Added to the level last, after m_41774_(1) on the stack, once position,
					// spawn setup, tags and owner are all in place.
					_level.m_7967_(entityToSpawn);
				}
				{
					// The new value is computed from the orElse read, then stored and synced only
					// if the capability exists. Example: PassiveStacks 3 at tier 1 becomes 2.
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The message reads the counter after its update and prints it as a double, so 3
				// souls at tier 1 shows "-1 Soul (Souls: 2.0)".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00a74-1 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							+ ")"), (true));
				{
					// dy drops by the same cost as PassiveStacks; once it is 0 or below, no
					// branch's dy check can pass, so later calls end at the summon-cap message.
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 2)
					&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy) >= 2)
					&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier")) == 2))) {
				// Tier 2 repeats the tier 1 path with Ranger2Entity and RANGER_2, with both
				// counters needing at least 2.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new Ranger2Entity(CreracesModEntities.RANGER_2.get(), _level);
					entityToSpawn.m_7678_((Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
							entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())) + 0.5,
							world.m_213780_().m_188501_() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn) {
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()),
								MobSpawnType.MOB_SUMMONED, null, null);
					}
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 2);
					entityToSpawn.getPersistentData().m_128347_("session", ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz));
					entityToSpawn.getPersistentData()
							.m_128347_("maxhealth",
									((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_()
											.m_128459_("maxhealth")));
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Example: PassiveStacks 5 and dy 3 at tier 2 leave 3 and 1.
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Shows the count left after paying 2, such as "Souls: 3.0" from 5.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00a74-2 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							+ ")"), (true));
				{
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 4)
					&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy) >= 4)
					&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("tier")) == 3))) {
				// Tier 3 costs 4 from each counter; with PassiveStacks 4 and dy 3 this branch is
				// skipped and, since dy is above 0, the not-enough message shows.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new Ranger3Entity(CreracesModEntities.RANGER_3.get(), _level);
					entityToSpawn.m_7678_((Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
							entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
							(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())) + 0.5,
							world.m_213780_().m_188501_() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn) {
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()),
								MobSpawnType.MOB_SUMMONED, null, null);
					}
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					entityToSpawn.getPersistentData().m_128347_("session", ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz));
					entityToSpawn.getPersistentData()
							.m_128347_("maxhealth",
									((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_()
											.m_128459_("maxhealth")));
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Example: PassiveStacks 6 at tier 3 becomes 2.
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00a74-4 Soul (Souls: "
							+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							+ ")"), (true));
				{
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
				// Reached when no tier branch ran and dy is 0 or below; it is checked before the
				// last case, so an entity short on both counters sees this message.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You've reached the summon cap!"), (true));
			} else {
				// Covers every other miss: PassiveStacks below the tier's cost while dy is still
				// positive, or a tier that is not exactly 1, 2 or 3.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You don't have enough Soul(s) to reanimate this summon!"), (true));
			}
		} else {
			// IsRace is not 1, so nothing is spawned and no counter or stack is changed.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You can feel a strange energy emanating from it"), (true));
		}
	}
}
