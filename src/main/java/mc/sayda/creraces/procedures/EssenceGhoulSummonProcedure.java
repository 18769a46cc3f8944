/*
 * Handles one use of a summoning item. If the entity's IsRace value is 1, it reads the "tier"
 * number from the held item's tag. When the entity's PassiveStacks and dy counters cover that
 * tier's cost (1, 2 or 4), it spawns the matching ghoul at the block the entity is looking at,
 * uses up one item and takes the cost from both counters. The target point comes from a ray cast
 * up to 5 blocks along the entity's view, recomputed for every coordinate. Particles and a sound
 * play first, then a single if/else-if chain picks one tier or one of three refusal messages.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.Ghoul2Entity;
import mc.sayda.creraces.entity.Ghoul3Entity;
import mc.sayda.creraces.entity.GhoulEntity;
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
 * Keeps no state of its own; all state lives in the entity's capability, the held item's tag and
 * the spawned mob's persistent data.
 */
public class EssenceGhoulSummonProcedure {
    /**
     * world may be client or server. Spawning and particles need a ServerLevel, while the counter
     * writes run on whichever side calls this.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any capability lookup would dereference it.
        if (entity == null)
            return;
        // Each capability read falls back to a fresh PlayerVariables when the capability is
        // absent, so the gates then test default values; the writes further down use ifPresent and
        // do nothing in that case.
        if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
            // This effects gate is looser than the summon gates below: it needs only one of each
            // counter and a tier of at least 1. With tier 2, PassiveStacks 1 and dy 3, the
            // particles and sound play and then the chain falls through to the not-enough message.
            // A missing "tier" key reads as 0.0, which skips both effects and summons.
            if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
                    && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
                    && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
                    .m_128459_("tier") >= 1) {
                // The ray runs from the eye position to a point 5 blocks along the view vector,
                // uses block outlines and ignores fluids. X and Z of the hit block get 0.5 to
                // reach its centre and Y gets 1 to sit on top, so a hit block at (10, 64, -3)
                // gives (10.5, 65, -2.5). It sends 50 particles with 0.1 spread per axis and speed
                // 0.1.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123762_,
                            Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                    .m_82425_().m_123341_()) + 0.5,
                            entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                            entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
                                    .m_123342_() + 1,
                            Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                    .m_82425_().m_123343_()) + 0.5,
                            50, 0.1, 0.1, 0.1, 0.1);
                // The sound plays at the same ray-cast point with volume 0.1 and pitch 2. It is
                // looked up by name in the Forge sound registry and cast to SoundEvent.
                if (world instanceof Level _lvl) {
                    // On the server, the level plays the sound for nearby players with no player
                    // excluded; the else branch plays it only locally on the client.
                    if (!_lvl.m_5776_()) {
                        // The BlockPos is built from the same doubles, so the 0.5 offsets are
                        // floored back to the hit block's column, one level above it.
                        _lvl.m_5594_(null, BlockPos.m_274561_(
                                Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                        entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                        .m_82425_().m_123341_()) + 0.5,
                                entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                                entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
                                        .m_123342_() + 1,
                                Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                        entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                        .m_82425_().m_123343_()) + 0.5),
                                (SoundEvent) ForgeRegistries.SOUND_EVENTS
                                        .getValue(new ResourceLocation("item.totem.use")),
                                SoundSource.NEUTRAL, 0.1f, 2);
                    } else {
                        // Client path: plays the sound at the exact double coordinates, with the
                        // distance delay turned off by the final false.
                        _lvl.m_7785_(Math.round(entity.f_19853_.m_45547_(
                                new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
                                        ClipContext.Fluid.NONE, entity))
                                        .m_82425_().m_123341_())
                                + 0.5,
                                entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                        entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                        ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_()
                                        .m_123342_() + 1,
                                Math.round(entity.f_19853_.m_45547_(
                                                new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
                                                        ClipContext.Fluid.NONE, entity))
                                        .m_82425_().m_123343_())
                                + 0.5,
                                (SoundEvent) ForgeRegistries.SOUND_EVENTS
                                        .getValue(new ResourceLocation("item.totem.use")),
                                SoundSource.NEUTRAL, 0.1f, 2, false);
                    }
                }
            }
            // Tier 1 summon: needs PassiveStacks and dy each at least 1 and a held tier of exactly
            // 1. Tiers are tested in the order 1, 2, 3, so at most one branch runs per call. Each
            // branch's cost equals its thresholds, so both counters stay at zero or above after
            // the deduction.
            if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
                    && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
                    && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
                    .m_128459_("tier") == 1) {
                // Only mob creation is limited to the server; the counter deductions after this
                // block run on any side that reaches the branch.
                if (world instanceof ServerLevel _level) {
                    // Creates a GhoulEntity of the GHOUL_1 registered type in the server level; it
                    // is not yet added to the world.
                    Entity entityToSpawn = new GhoulEntity(CreracesModEntities.GHOUL_1.get(), _level);
                    // Places the mob at the ray-cast point (block centre, one above the hit
                    // block), with a random yaw of 0 to 360 degrees from the level's random source
                    // and pitch 0.
                    entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                            entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
                            (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
                                            ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
                            Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                    .m_82425_().m_123343_()) + 0.5,
                            world.m_213780_().m_188501_() * 360F, 0);
                    // Spawn finalisation comes after positioning because it is given the
                    // difficulty at the mob's block position. The spawn type is MOB_SUMMONED, and
                    // no spawn data or tag is passed.
                    if (entityToSpawn instanceof Mob _mobToSpawn)
                        _mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    // Copies the caller's raceTeam, mode 0, this tier, dz under "session" and the
                    // held item's "maxhealth" (0.0 if absent) into the mob's persistent data. The
                    // item tag is read before the stack is shrunk.
                    entityToSpawn.getPersistentData().m_128359_("raceTeam",
                            (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
                    entityToSpawn.getPersistentData().m_128347_("mode", 0);
                    // "tier" is written as a constant matching this branch, not copied from the
                    // item.
                    entityToSpawn.getPersistentData().m_128347_("tier", 1);
                    entityToSpawn.getPersistentData().m_128347_("session",
                            (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).dz);
                    entityToSpawn.getPersistentData().m_128347_("maxhealth", (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
                            .m_41784_().m_128459_("maxhealth"))));
                    // Taming applies only when the spawned mob is a TamableAnimal and the caller
                    // is a Player, which makes that player the owner. The next statement removes
                    // one item from the main-hand stack, the same stack whose tier was checked.
                    if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
                        _toTame.m_21828_(_owner);
                    (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_((int) 1);
                    // The mob joins the world only after its data, position and owner are set.
                    _level.m_7967_(entityToSpawn);
                }
                {
                    // Reads the current PassiveStacks (or the default when absent) and writes back
                    // one less. The value is computed outside the lambda because locals captured
                    // there must be effectively final.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
                            new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
                    // ifPresent stores the value and calls syncPlayerVariables right after. With
                    // no capability the counter stays unchanged, yet on a server the mob has
                    // already been spawned.
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PassiveStacks = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The message goes to the action bar (second argument true) and is sent only from
                // the server side. It reads PassiveStacks after the deduction, so 3 stacks before
                // the call gives "-1 Soul (Souls: 2.0)", because the counter is a double. The §4
                // code makes the text dark red.
                if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                    _player.m_5661_(Component.m_237113_(
                            "§4-1 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
                                    + ")"),
                            (true));
                {
                    // dy pays the same cost as PassiveStacks, here 1, through the same
                    // read-then-ifPresent pattern.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
                            new CreracesModVariables.PlayerVariables())).dy - 1;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.dy = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 2
                    && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).dy >= 2
                    && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
                    .m_128459_("tier") == 2) {
                // Tier 2 summon, reached only when the tier is not 1; it costs 2 of each counter.
                // For example, PassiveStacks 5 and dy 2 become 3 and 0, and while dy stays 0 every
                // later call ends at the cap message.
                if (world instanceof ServerLevel _level) {
                    // Same spawn sequence as tier 1, but with Ghoul2Entity and the GHOUL_2 type.
                    Entity entityToSpawn = new Ghoul2Entity(CreracesModEntities.GHOUL_2.get(), _level);
                    entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                            entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
                            (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
                                            ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
                            Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                    .m_82425_().m_123343_()) + 0.5,
                            world.m_213780_().m_188501_() * 360F, 0);
                    if (entityToSpawn instanceof Mob _mobToSpawn)
                        _mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    entityToSpawn.getPersistentData().m_128359_("raceTeam",
                            (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
                    entityToSpawn.getPersistentData().m_128347_("mode", 0);
                    // "tier" is stored as 2 here.
                    entityToSpawn.getPersistentData().m_128347_("tier", 2);
                    entityToSpawn.getPersistentData().m_128347_("session",
                            (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).dz);
                    entityToSpawn.getPersistentData().m_128347_("maxhealth", (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
                            .m_41784_().m_128459_("maxhealth"))));
                    if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
                        _toTame.m_21828_(_owner);
                    (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_((int) 1);
                    _level.m_7967_(entityToSpawn);
                }
                {
                    // Takes 2 from PassiveStacks; the message below reports the reduced total.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
                            new CreracesModVariables.PlayerVariables())).PassiveStacks - 2;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PassiveStacks = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                    _player.m_5661_(Component.m_237113_(
                            "§4-2 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
                                    + ")"),
                            (true));
                {
                    // dy also drops by 2, keeping both counters in step with the tier 2 cost.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
                            new CreracesModVariables.PlayerVariables())).dy - 2;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.dy = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 4
                    && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).dy >= 4
                    && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
                    .m_128459_("tier") == 3) {
                // Tier 3 costs 4 of each counter. With PassiveStacks 3 and dy 6 this branch is
                // skipped, and since dy is above 0 the final not-enough message is shown.
                if (world instanceof ServerLevel _level) {
                    // Creates a Ghoul3Entity of the GHOUL_3 type; the spawning, tagging, taming
                    // and item use match the other tiers.
                    Entity entityToSpawn = new Ghoul3Entity(CreracesModEntities.GHOUL_3.get(), _level);
                    entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                            entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
                            (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
                                            ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
                            Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
                                    entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
                                            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
                                    .m_82425_().m_123343_()) + 0.5,
                            world.m_213780_().m_188501_() * 360F, 0);
                    if (entityToSpawn instanceof Mob _mobToSpawn)
                        _mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    entityToSpawn.getPersistentData().m_128359_("raceTeam",
                            (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
                    entityToSpawn.getPersistentData().m_128347_("mode", 0);
                    // "tier" is stored as 3 here.
                    entityToSpawn.getPersistentData().m_128347_("tier", 3);
                    entityToSpawn.getPersistentData().m_128347_("session",
                            (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).dz);
                    entityToSpawn.getPersistentData().m_128347_("maxhealth", (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
                            .m_41784_().m_128459_("maxhealth"))));
                    if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
                        _toTame.m_21828_(_owner);
                    (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_((int) 1);
                    _level.m_7967_(entityToSpawn);
                }
                {
                    // Takes 4 from PassiveStacks, the largest cost in the chain.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
                            new CreracesModVariables.PlayerVariables())).PassiveStacks - 4;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PassiveStacks = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Server-side action-bar message reporting the PassiveStacks left after losing 4.
                if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                    _player.m_5661_(Component.m_237113_(
                            "§4-4 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
                                    + ")"),
                            (true));
                {
                    // dy drops by 4, matching the tier 3 threshold checked above.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
                            new CreracesModVariables.PlayerVariables())).dy - 4;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.dy = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
                // Reached when no tier branch matched and dy is 0 or below. It is checked before
                // the not-enough message, so a zero dy takes priority even when PassiveStacks is
                // also short.
                if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                    _player.m_5661_(Component.m_237113_("You've reached the summon cap!"),
                            (true));
            } else {
                // Catch-all for a positive dy where PassiveStacks is below the held tier's cost or
                // the tier is not 1, 2 or 3, including a missing tag read as 0. For example, tier
                // 4 with dy 1 shows this message however many PassiveStacks there are.
                if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                    _player.m_5661_(Component.m_237113_("You don't have enough Soul(s) to reanimate this summon!"),
                            (true));
            }
        } else {
            // Shown when IsRace is not 1; no counters, items or effects are touched.
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("You can feel a strange energy emanating from it"),
                        (true));
        }
    }
}
