// Stand-in for the host class net.minecraft.world.entity.MobSpawnType (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

public enum MobSpawnType {
	/**
	 * Minecraft also has NATURAL, SPAWNER, BREEDING and others.
	 */
	MOB_SUMMONED, COMMAND
}
