// Stand-in for the host class net.minecraft.world.level.block.Rotation (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block;

public enum Rotation {
	/**
	 * Minecraft also has CLOCKWISE_90, CLOCKWISE_180 and COUNTERCLOCKWISE_90.
	 */
	NONE
}
