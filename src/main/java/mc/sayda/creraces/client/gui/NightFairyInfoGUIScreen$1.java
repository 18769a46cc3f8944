package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;

import net.minecraft.client.gui.components.Button;

/**
 * Button for index 1 that is drawn only while the player passes the allow check; the check runs
 * every frame, so visibility follows state changes live.
 */
class NightFairyInfoGUIScreen$1 extends Button {
	final NightFairyInfoGUIScreen screen;

	NightFairyInfoGUIScreen$1(NightFairyInfoGUIScreen screen, net.minecraft.client.gui.components.Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}


	@Override
	public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
		// Skipping super skips drawing only, not input; the click handler repeats the check for
		// that reason.
		if (FairyInfoAllowProcedure.execute(this.screen.entity) == true)
			super.m_86412_(ms, gx, gy, ticks);
	}
}
