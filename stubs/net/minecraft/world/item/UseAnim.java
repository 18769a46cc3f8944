// Stand-in for the host class net.minecraft.world.item.UseAnim (Minecraft/Forge/Brigadier).
package net.minecraft.world.item;

public enum UseAnim {
	/**
	 * Minecraft has more values, such as BLOCK and BOW.
	 */
	NONE, EAT, DRINK
}
