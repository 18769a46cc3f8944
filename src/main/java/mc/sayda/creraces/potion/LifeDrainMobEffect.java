/*
 * Harmful status effect that sets only its category and colour value and inherits the rest.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LifeDrainMobEffect extends MobEffect {
	public LifeDrainMobEffect() {
		super(MobEffectCategory.HARMFUL, -10092442);
	}
}
