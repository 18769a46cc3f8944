/*
 * Puts a 40-tick BLEEDING effect on a hit entity and stores the attacker's identity in its
 * persistent data. It skips the effect when the two entities are the same or count as allies under
 * the "raceTeam" persistent string. A TamableAnimal target for which m_21824_ holds is judged by
 * the team of its m_269323_ result, not by its own tag.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class DaggerBleedProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The XOR decides the case. A plain target passes only when its team differs from the
		// attacker's. A TamableAnimal passing m_21824_ passes only when m_269323_ is non-null and
		// on another team. With a null m_269323_ it never passes.
		if (!("" + sourceentity).equals("" + entity) && (!(((entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_()))
				|| (entity.getPersistentData().m_128461_("raceTeam")).equals(sourceentity.getPersistentData().m_128461_("raceTeam")))
				^ ((((entity instanceof TamableAnimal _tamEnt0 && _tamEnt0.m_21824_()))
						&& (((((entity instanceof TamableAnimal _tamEnt1 && _tamEnt1.m_269323_() != null) ? _tamEnt1.m_269323_()
								: null)) != null)
								&& !(((((entity instanceof TamableAnimal _tamEnt2 && _tamEnt2.m_269323_() != null) ? _tamEnt2.m_269323_()
										: null)).getPersistentData().m_128461_("raceTeam")).equals(sourceentity.getPersistentData().m_128461_("raceTeam")))))))) {
			// Records the attacker's string UUID under "source".
			entity.getPersistentData().m_128359_("source", (sourceentity.m_20149_()));
			// The effect uses amplifier 0 and is added only when the level's m_5776_ is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.BLEEDING.get(), 40, 0));
		}
	}
}
