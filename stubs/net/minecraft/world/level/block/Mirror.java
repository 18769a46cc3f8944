// Stand-in for the host class net.minecraft.world.level.block.Mirror (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block;

public enum Mirror {
	/**
	 * Minecraft also has LEFT_RIGHT and FRONT_BACK.
	 */
	NONE
}
