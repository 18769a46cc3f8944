// Stand-in for the host class net.minecraft.client.renderer.GameRenderer (Minecraft/Forge/Brigadier): draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	/**
	 * Shows nothing; the game plays the item activation animation.
	 */
	public void m_109113_(ItemStack stack) {
	}
}
