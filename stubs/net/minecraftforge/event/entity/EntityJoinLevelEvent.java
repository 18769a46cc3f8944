// Stand-in for the host class net.minecraftforge.event.entity.EntityJoinLevelEvent (Minecraft/Forge/Brigadier).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * The level argument is dropped, while Forge keeps it for getLevel.
 */
@Cancelable
public class EntityJoinLevelEvent extends EntityEvent {

	public EntityJoinLevelEvent(Entity entity, Level level) {
		super(entity);
	}
}
