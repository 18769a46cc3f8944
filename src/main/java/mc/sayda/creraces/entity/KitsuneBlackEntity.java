/*
 * Concrete KitsuneEntity variant with no members of its own; its constructor and attributes come
 * from the base.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsuneBlackEntity extends KitsuneEntity {
	public KitsuneBlackEntity(EntityType<KitsuneBlackEntity> type, Level world) {
		super(type, world);
	}
}
