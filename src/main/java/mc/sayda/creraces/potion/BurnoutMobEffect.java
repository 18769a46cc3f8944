/*
 * Harmful status effect that sets its category and colour value and adds no behaviour.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BurnoutMobEffect extends MobEffect {
	public BurnoutMobEffect() {
		super(MobEffectCategory.HARMFUL, -39424);
	}
}
