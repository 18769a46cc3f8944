// Stand-in for the host class net.minecraft.world.inventory.CraftingContainer (Minecraft/Forge/Brigadier).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class CraftingContainer extends SimpleContainer {
	/**
	 * Menu never notified.
	 */
	public CraftingContainer(AbstractContainerMenu menu, int width, int height) {
		super(width * height);
	}
}
