/*
 * Wraps a Button so it is drawn only while AllowSelectLightFairyProcedure.execute passes for the
 * player of the DayFairySelectorGUIScreen it was built with.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;

import net.minecraft.client.gui.components.Button;

class DayFairySelectorGUIScreenSelectButton extends Button {
    final DayFairySelectorGUIScreen screen;

    DayFairySelectorGUIScreenSelectButton(DayFairySelectorGUIScreen screen, Button.Builder builder) {
        super(builder);
        this.screen = screen;
    }

    @Override
    public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
        // The check runs on every draw call, so visibility follows the procedure's current result.
        if (AllowSelectLightFairyProcedure.execute(screen.entity))
            super.m_86412_(ms, gx, gy, ticks);
    }
}
