/*
 * Beneficial status effect that overrides one hook. The hook lets the base class act first, then
 * passes the affected entity to TrueInvisibilityStartedProcedure. The attribute map and amplifier
 * go only to super.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.TrueInvisibilityStartedProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class TrueInvisibilityMobEffect extends MobEffect {
	public TrueInvisibilityMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6385_(entity, attributeMap, amplifier);
		TrueInvisibilityStartedProcedure.execute(entity);
	}
}
