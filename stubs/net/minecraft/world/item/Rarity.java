// Stand-in for the host class net.minecraft.world.item.Rarity (Minecraft/Forge/Brigadier).
package net.minecraft.world.item;

public enum Rarity {
	/**
	 * Only RARE here; Minecraft also has COMMON, UNCOMMON and EPIC.
	 */
	RARE
}
