/*
 * Adds nothing to KitsuneEntity beyond a public constructor bound to its own EntityType.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsuneOrangeEntity extends KitsuneEntity {
	public KitsuneOrangeEntity(EntityType<KitsuneOrangeEntity> type, Level world) {
		super(type, world);
	}
}
