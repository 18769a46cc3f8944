/*
 * Neutral status effect that sets its category and colour value and adds no behaviour.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CallNaiadMobEffect extends MobEffect {
	public CallNaiadMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16737793);
	}
}
