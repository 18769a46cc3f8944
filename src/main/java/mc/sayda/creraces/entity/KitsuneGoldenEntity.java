/*
 * Kitsune variant with no fields or overrides; only its EntityType parameter differs from the
 * other variants.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsuneGoldenEntity extends KitsuneEntity {
	public KitsuneGoldenEntity(EntityType<KitsuneGoldenEntity> type, Level world) {
		super(type, world);
	}
}
