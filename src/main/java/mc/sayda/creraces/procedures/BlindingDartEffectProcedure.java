/*
 * Gives a living target the mod's BLINDED effect for 160 ticks at amplifier 0 when another entity
 * hits it, unless the team test below excludes the target.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class BlindingDartEffectProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Comparing the string forms of both entities skips the case where the source hits itself.
		if (!(("" + sourceentity).equals("" + entity))) {
			// With A = (m_21824_ holds or the "raceTeam" strings match) and B = (m_21824_ holds,
			// the m_269323_ result is non-null and its "raceTeam" differs from the source's), the
			// effect applies when !A ^ B. An untamed foe gives false^false = true and is blinded.
			// An untamed teammate gives false. A tamed animal whose m_269323_ result is on another
			// team gives false^true = true. The null check runs before the owner's data is read.
			if ((!((entity instanceof TamableAnimal _tamIsTamed1 && _tamIsTamed1.m_21824_())
					|| entity.getPersistentData().m_128461_("raceTeam").equals(sourceentity.getPersistentData().m_128461_("raceTeam"))) ^ ((entity instanceof TamableAnimal _tamIsTamed2 && _tamIsTamed2.m_21824_())
							&& ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null) != null)
							&& !((entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getPersistentData().m_128461_("raceTeam").equals(sourceentity.getPersistentData().m_128461_("raceTeam")))))) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.BLINDED.get(), 160, 0));
			}
		}
	}
}
