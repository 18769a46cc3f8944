/*
 * Neutral status effect defined only by its category and colour value, with nothing overridden.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CallDryadMobEffect extends MobEffect {
	public CallDryadMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16738048);
	}
}
