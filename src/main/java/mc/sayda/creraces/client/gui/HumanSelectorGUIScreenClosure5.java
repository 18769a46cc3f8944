package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.ShowCloseProcedure;

import net.minecraft.client.gui.components.Button;

// Button that is only rendered while ShowCloseProcedure allows it
class HumanSelectorGUIScreenClosure5 extends Button {
   /**
    * The owning screen, kept so each render can read its entity for the visibility check.
    */
   final HumanSelectorGUIScreen screen;

   HumanSelectorGUIScreenClosure5(HumanSelectorGUIScreen screen, Builder builder) {
      super(builder);
      this.screen = screen;
   }

   /**
    * Draws only when the procedure returns true; otherwise nothing is drawn this frame.
    */
   public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
      if (ShowCloseProcedure.execute(this.screen.entity)) {
         super.m_86412_(ms, gx, gy, ticks);
      }

   }
}
