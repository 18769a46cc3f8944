/*
 * Beneficial status effect whose one piece of behaviour comes from its overridden hook. The hook
 * lets the base class do its own handling first, then passes the entity to
 * CamouflageEffectEndProcedure.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.CamouflageEffectEndProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class CamouflageMobEffect extends MobEffect {
	public CamouflageMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13395712);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		CamouflageEffectEndProcedure.execute(entity);
	}
}
