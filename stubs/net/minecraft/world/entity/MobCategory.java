// Stand-in for the host class net.minecraft.world.entity.MobCategory (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

public enum MobCategory {
	/**
	 * Minecraft also has AMBIENT, WATER_CREATURE and others.
	 */
	MONSTER, CREATURE, MISC
}
