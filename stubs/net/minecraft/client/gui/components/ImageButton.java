// Stand-in for the host class net.minecraft.client.gui.components.ImageButton (Minecraft/Forge/Brigadier): draws nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation resourceLocation, int textureWidth, int textureHeight,
			Button.OnPress onPress) {
		// The texture arguments are ignored here.
		super(x, y, width, height, Component.m_237113_(""), onPress);
	}
}
