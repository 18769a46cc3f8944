/*
 * Neutral status effect that sets only its category and colour value, with no overrides.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CallAuraiMobEffect extends MobEffect {
	public CallAuraiMobEffect() {
		super(MobEffectCategory.NEUTRAL, -3342337);
	}
}
