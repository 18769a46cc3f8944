// Stand-in for the host class net.minecraft.client.gui.components.AbstractWidget (Minecraft/Forge/Brigadier): draws nothing.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
	private boolean focused;

	/**
	 * Position, size and message are ignored; the game's widget keeps them.
	 */
	public AbstractWidget(int x, int y, int width, int height, Component message) {
	}

	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public boolean m_93696_() {
		return focused;
	}
}
