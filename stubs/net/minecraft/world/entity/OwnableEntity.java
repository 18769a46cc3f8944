// Stand-in for the host class net.minecraft.world.entity.OwnableEntity (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

public interface OwnableEntity {
	LivingEntity m_269323_();
}
