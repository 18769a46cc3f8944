/*
 * Beneficial status effect that sets only its category and colour value and inherits everything
 * from MobEffect.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SunProtectionMobEffect extends MobEffect {
	public SunProtectionMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13312);
	}
}
