// Stand-in for the host class net.minecraft.world.Difficulty (Minecraft/Forge/Brigadier).
package net.minecraft.world;

/**
 * Only one of the game's four difficulties.
 */
public enum Difficulty {
	NORMAL;
}
