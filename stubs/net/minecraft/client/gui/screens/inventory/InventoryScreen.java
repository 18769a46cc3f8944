// Stand-in for the host class net.minecraft.client.gui.screens.inventory.InventoryScreen (Minecraft/Forge/Brigadier): draws nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	/**
	 * Draws nothing; the game renders the entity here.
	 */
	public static void renderEntityInInventoryFollowsAngle(PoseStack poseStack, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
	}
}
