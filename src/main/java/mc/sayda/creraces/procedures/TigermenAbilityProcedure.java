/*
 * Runs a Tigermen race skill for an entity whose player variables give race 10.2, branching on
 * SkillSelect. Choice 0 stores the TIGERMENA2 config value in A2CD and derives UltimateCooldown2
 * from it. Choice 1 stores TIGERMENA4 instead, sets a motion vector from the m_146908_ and
 * m_146909_ angles, applies an effect, plays a chime, then derives UltimateCooldown2 the same way.
 * Every write goes through the capability and is synced at once, and the cooldown step must come
 * after the A2CD write because it reads A2CD back.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.BeastmenCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TigermenAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// IsRace is a double compared exactly with 10.2. Any other race, or a SkillSelect other
		// than 0 or 1, leaves the entity and its variables untouched.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10.2)) {
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0)) {
				{
					final double _setval = (Double) BeastmenCommonConfiguration.TIGERMENA2.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The cooldown is A2CD scaled by (1 - AH/100). For example, A2CD 20 with AH 25
					// gives 20 × 0.75 = 15, and AH 100 gives 0.
					final double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD
							* (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100)));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1)) {
				{
					final double _setval = (Double) BeastmenCommonConfiguration.TIGERMENA4.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The horizontal parts are 2·sin(a+180°) and 2·cos(a), where a comes from
				// m_146908_. The vertical part is the sine of the negated m_146909_ in radians.
				// With a = 0 and m_146909_ = 0 the vector is about (0, 0, 2).
				entity.m_20256_(new Vec3(2 * Math.sin(Math.toRadians(entity.m_146908_() + 180F)), Math.sin((0 - entity.m_146909_()) * (Math.PI / 180)), 2 * Math.cos(Math.toRadians(entity.m_146908_()))));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 240, 0, (true), (true)));
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// When m_5776_ is false, the chime plays at the block position containing
						// x, y, z with a null player argument. The other branch plays it at the
						// exact coordinates.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					// This uses the same formula as choice 0, but A2CD now holds TIGERMENA4, so
					// this branch's cooldown follows that config value.
					final double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD
							* (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100)));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
