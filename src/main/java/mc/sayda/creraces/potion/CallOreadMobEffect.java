/*
 * Neutral status effect that sets only its category and colour value and inherits the rest.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CallOreadMobEffect extends MobEffect {
	public CallOreadMobEffect() {
		super(MobEffectCategory.NEUTRAL, -10066330);
	}
}
