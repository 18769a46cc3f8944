/*
 * KitsuneEntity variant whose only member is a constructor that forwards to the base.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsuneRedEntity extends KitsuneEntity {
	public KitsuneRedEntity(EntityType<KitsuneRedEntity> type, Level world) {
		super(type, world);
	}
}
