package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;

import net.minecraft.client.gui.components.Button;

/**
 * This button draws only while the fairy-info check passes. Its click is still filtered separately
 * by the screen's callback.
 */
class DayFairyInfoGUIScreenEmptyButton1 extends Button {
    final DayFairyInfoGUIScreen screen;

    DayFairyInfoGUIScreenEmptyButton1(DayFairyInfoGUIScreen screen, Button.Builder builder) {
        super(builder);
        this.screen = screen;
    }

    @Override
    public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
        // The check is evaluated every frame, so the button appears or vanishes live as the
        // player's state changes.
        if (FairyInfoAllowProcedure.execute(screen.entity))
            super.m_86412_(ms, gx, gy, ticks);
    }
}
