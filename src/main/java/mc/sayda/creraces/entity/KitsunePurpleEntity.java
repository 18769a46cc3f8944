/*
 * Plain KitsuneEntity subclass; its behaviour and attribute values are exactly those of the base.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KitsunePurpleEntity extends KitsuneEntity {
	public KitsunePurpleEntity(EntityType<KitsunePurpleEntity> type, Level world) {
		super(type, world);
	}
}
