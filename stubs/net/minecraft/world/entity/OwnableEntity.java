// Stand-in for the host class net.minecraft.world.entity.OwnableEntity (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
	UUID m_21805_();

	LivingEntity m_269323_();
}
