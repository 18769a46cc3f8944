package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.ShowCloseProcedure;

import net.minecraft.client.gui.components.Button;

/*
		Button that is only drawn while the procedure allows it, checked every render tick.
 */
class CR1SelectorGUIScreen$4 extends Button {
	final CR1SelectorGUIScreen screen;

	CR1SelectorGUIScreen$4(CR1SelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	@Override
	public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
		// Skipping the draw only hides the button; the click handler on the screen repeats this
		// check so hidden clicks do nothing.
		if (ShowCloseProcedure.execute(screen.entity))
			super.m_86412_(ms, gx, gy, ticks);
	}
}
