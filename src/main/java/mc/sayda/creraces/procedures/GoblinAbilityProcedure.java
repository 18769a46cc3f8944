/*
 * Handles the ability key for entities whose stored race number is 20. Riding a
 * GoblinAirshipEntity takes priority and only pushes the airship downward. Otherwise SkillSelect
 * picks one of two skills: 0 gives a sound plus two hidden 500-tick effects, and 1 summons a
 * Babomb where the entity is looking. Both skills first store a config cooldown in A2CD, then read
 * it back, scale it by AH and store the result in UltimateCooldown2. Any other SkillSelect value
 * does nothing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GoblinCommonConfiguration;
import mc.sayda.creraces.entity.BabombEntity;
import mc.sayda.creraces.entity.GoblinAirshipEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class GoblinAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double cooldown = 0;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 20) {
			// Both the vehicle type and the passenger flag must hold for the airship branch; any
			// other mount falls through to the skill checks.
			if ((entity.m_20202_()) instanceof GoblinAirshipEntity && entity.m_20159_()) {
				{
					Entity _ent = entity.m_20202_();
					// Keeps the airship's horizontal motion and replaces only its vertical speed
					// with -0.4, so each press makes it descend.
					_ent.m_20256_(new Vec3((entity.m_20202_().m_20184_().m_7096_()), (-0.4),
							(entity.m_20202_().m_20184_().m_7094_())));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				{
					// Sets the base cooldown from the GOBLINA2 config value; this must happen
					// before the scaled cooldown below, which reads A2CD back.
					double _setval = (double) GoblinCommonConfiguration.GOBLINA2.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Effects apply only on the server side; both last 500 ticks at amplifier 0 with
				// ambient and visible false, which hides their particles.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 500, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 500, 0, false, false));
				{
					// Example: A2CD 300 and AH 10 give 300 * 0.9 = 270 in UltimateCooldown2, while
					// A2CD itself keeps the unscaled value.
					double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).A2CD
							* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				{
					// This skill fills the same A2CD field from GOBLINA4 that skill 0 fills from
					// GOBLINA2.
					double _setval = (double) GoblinCommonConfiguration.GOBLINA4.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Played at volume 0.4, quieter than the bell used by skill 0.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:unloading")),
								SoundSource.NEUTRAL, (float) 0.4, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:unloading")),
								SoundSource.NEUTRAL, (float) 0.4, 1, false);
					}
				}
				// Spawn a Babomb on top of the block the entity is looking at, up to 5 blocks away
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new BabombEntity(CreracesModEntities.BABOMB.get(), _level);
					// The same ray is cast three times, from the eye position along the look
					// vector scaled to 5 blocks, stopping at block outlines and ignoring fluids.
					// The hit block's x and z get +0.5 to centre the spawn, and y gets +1 so the
					// Babomb stands on top. For example, a hit at block (10, 64, -3) spawns it at
					// (10.5, 65, -2.5). The yaw is random from 0 to 360 and the pitch is 0.
					entityToSpawn.m_7678_(Math.round(entity.f_19853_.m_45547_(new ClipContext((entity.m_20299_(1)),
							(entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
							entity.f_19853_.m_45547_(new ClipContext((entity.m_20299_(1)),
									(entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5))),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext((entity.m_20299_(1)),
									(entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5))),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()) + 0.5,
							world.m_213780_().m_188501_() * 360F, 0);
					// Mobs get the normal summoned-spawn initialisation, using the difficulty at
					// their spawn block, before being added to the world.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					// Applies only when the summoned entity is tamable and the caster is a player;
					// the player then becomes its owner.
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Uses the same AH-percent scaling as skill 0, applied here to the
					// GOBLINA4-based A2CD.
					double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).A2CD
							* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
