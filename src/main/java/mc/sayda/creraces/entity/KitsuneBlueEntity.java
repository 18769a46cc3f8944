/*
 * KitsuneEntity variant that declares only a constructor, so everything else is inherited
 * unchanged.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsuneBlueEntity extends KitsuneEntity {
	public KitsuneBlueEntity(EntityType<KitsuneBlueEntity> type, Level world) {
		super(type, world);
	}
}
