/*
 * Applies the winter fairy race's effects to an entity whose IsRace is exactly 5.6, at the given
 * coordinates. When the COLDSWEAT config flag is on, it runs a server command that grants a
 * cold_sweat effect. It then emits one WINTER_FAIRY_PARTICLES particle, and outside biomes tagged
 * forge:is_cold it adds two short effects. The command and the particle need a ServerLevel, while
 * the biome lookup works on any LevelAccessor.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class IfWinterFairyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This is an exact double comparison, so only 5.6 matches and 5.0 or 5.61 skip everything;
		// a missing capability falls back to a fresh PlayerVariables.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			// The command targets the entity by its m_20149_ string, gives amplifier 9 for 1000000
			// seconds with particles hidden, and runs at permission level 4.
			if ((Boolean) CreracesCommonConfiguration.COLDSWEAT.get()) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
							new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
							.m_81324_(),
							("effect give " + entity.m_20149_() + " cold_sweat:ice_resistance 1000000 9 true"));
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (CreracesModParticleTypes.WINTER_FAIRY_PARTICLES.get()), x,
						y, z, 1, 0.05, 0.11, 0.05, 0.01);
			// outside cold biomes the fairy is weakened
			if (!world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203656_(TagKey.m_203882_(Registries.f_256952_,
					new ResourceLocation("forge:is_cold")))) {
				// Each effect lasts 10 ticks at amplifier 0 without particles, so it lapses unless
				// this runs again soon.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 10, 0, false, false));
			}
		}
	}
}
