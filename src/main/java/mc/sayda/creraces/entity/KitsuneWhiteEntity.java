/*
 * Concrete kitsune class that inherits its constructor logic and attribute values from
 * KitsuneEntity.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsuneWhiteEntity extends KitsuneEntity {
	public KitsuneWhiteEntity(EntityType<KitsuneWhiteEntity> type, Level world) {
		super(type, world);
	}
}
