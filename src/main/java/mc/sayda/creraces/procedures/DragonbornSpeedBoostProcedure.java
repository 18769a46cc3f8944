/*
 * Reacts to living-entity attack events by giving the attacker a 140-tick effect when its IsRace
 * is one of 3.1 to 3.4 and the target meets that subtype's condition. The event handler takes the
 * attacker from the damage source and passes both entities to the private execute. The public
 * two-argument overload reaches the same logic with a null event.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DragonbornSpeedBoostProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The damage source's m_7639_ supplies the attacker. If it is null, execute returns at
			// once.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// IsRace is compared with == against exact doubles, so it must hold exactly 3.1, 3.2, 3.3
		// or 3.4. Subtype 3.1 needs the target's m_6060_ to be true, and the others need the
		// target to carry BURNOUT. Since IsRace holds one value, at most one branch runs.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.1 && entity.m_6060_()) {
			// Each effect lasts 140 ticks, seven seconds at 20 ticks per second, at amplifier 1
			// with the ambient and visible flags false.
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) 140, (int) 1, (false), (false)));
		} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.2
				&& ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.BURNOUT.get())))) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) 140, (int) 1, (false), (false)));
		} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.3
				&& ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.BURNOUT.get())))) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 140, (int) 1, (false), (false)));
		} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.4
				&& ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.BURNOUT.get())))) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) 140, (int) 1, (false), (false)));
		}
	}
}
