/*
 * Harmful status effect defined only by its category and colour value, with no behaviour of its
 * own.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class OverheatingEffectMobEffect extends MobEffect {
	public OverheatingEffectMobEffect() {
		super(MobEffectCategory.HARMFUL, -26317);
	}
}
