package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;

import net.minecraft.client.gui.components.Button;

// Numpad button that is only rendered while SecretNumpadShowProcedure allows it
class HumanSelectorGUIScreenClosure8 extends Button {
   /**
    * The owning screen, kept so each render can read its entity for the numpad check.
    */
   final HumanSelectorGUIScreen screen;

   HumanSelectorGUIScreenClosure8(HumanSelectorGUIScreen screen, Builder builder) {
      super(builder);
      this.screen = screen;
   }

   /**
    * Drawing is skipped whenever SecretNumpadShowProcedure returns false for the screen's entity.
    */
   public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
      if (SecretNumpadShowProcedure.execute(this.screen.entity)) {
         super.m_86412_(ms, gx, gy, ticks);
      }

   }
}
