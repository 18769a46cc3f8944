package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;

import net.minecraft.client.gui.components.Button;

/**
 * This button draws only while the fairy-info check passes. It is still added as a widget, so
 * clicks are filtered by the screen's own callback.
 */
class DayFairyInfoGUIScreenEmptyButton extends Button {
    final DayFairyInfoGUIScreen screen;

    DayFairyInfoGUIScreenEmptyButton(DayFairyInfoGUIScreen screen, Button.Builder builder) {
        super(builder);
        this.screen = screen;
    }

    @Override
    public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
        // The check runs on every frame, so visibility follows the player's state without
        // reopening the screen.
        if (FairyInfoAllowProcedure.execute(screen.entity))
            super.m_86412_(ms, gx, gy, ticks);
    }
}
