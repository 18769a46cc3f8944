/*
 * Read-only status screen for ItemStorageGUIMenu. It draws a 176x166 panel with six small number
 * icons in two rows of three, then prints one text line per value procedure, each evaluated from
 * the player on every frame. It adds no buttons, so its only input of its own is closing on
 * Escape.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.ATValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.HPValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.world.inventory.ItemStorageGUIMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemStorageGUIScreen extends AbstractContainerScreen<ItemStorageGUIMenu> {
   /**
    * Static map shared with ItemStorageGUIMenu and every instance of this screen; nothing in this
    * screen writes to it.
    */
   private static final HashMap<String, Object> guistate = ItemStorageGUIMenu.guistate;
   private final Level world;
   private final int x;
   private final int y;
   private final int z;
   private final Player entity;

   public ItemStorageGUIScreen(ItemStorageGUIMenu container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.world = container.world;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.entity = container.entity;
      // Set before init so the panel is centred using these 176x166 dimensions.
      this.f_97726_ = 176;
      this.f_97727_ = 166;
   }

   private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/item_storage_gui.png");

   /**
    * Backdrop first, then the container contents and labels, then tooltips last so they stay on
    * top.
    */
   public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
      this.m_7333_(ms);
      super.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.m_7025_(ms, mouseX, mouseY);
   }

   protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
      // Untinted colour with blending on for the textures below. Blending is turned off after the
      // last icon so it does not carry over to other draws.
      RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.m_69478_();
      RenderSystem.m_69453_();
      RenderSystem.m_157456_(0, texture);
      m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/number_00.png"));
      // Six 8x8 icons form a grid. Columns are at x offsets 6, 42 and 78 (36 px apart) and rows at
      // y offsets 22 and 49 (27 px apart). number_00 to number_02 fill the top row, number_03 to
      // number_05 the bottom.
      m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 22, 0.0F, 0.0F, 8, 8, 8, 8);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/number_01.png"));
      m_93133_(ms, this.f_97735_ + 42, this.f_97736_ + 22, 0.0F, 0.0F, 8, 8, 8, 8);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/number_02.png"));
      m_93133_(ms, this.f_97735_ + 78, this.f_97736_ + 22, 0.0F, 0.0F, 8, 8, 8, 8);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/number_03.png"));
      m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 49, 0.0F, 0.0F, 8, 8, 8, 8);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/number_04.png"));
      m_93133_(ms, this.f_97735_ + 42, this.f_97736_ + 49, 0.0F, 0.0F, 8, 8, 8, 8);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/number_05.png"));
      m_93133_(ms, this.f_97735_ + 78, this.f_97736_ + 49, 0.0F, 0.0F, 8, 8, 8, 8);
      RenderSystem.m_69461_();
   }

   public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
      // 256 is GLFW's Escape key: the player's container is closed and the key consumed. Other
      // keys fall through to the default handling.
      if (keyCode == 256) {
         this.f_96541_.f_91074_.m_6915_();
         return true;
      } else {
         return super.m_7933_(keyCode, scanCode, modifiers);
      }
   }

   protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
      // Value lines all start at x 116 and sit 9 px apart: AD at 12, AP 21, HP 30, AT 39, AH 48,
      // CR 57 and coin 66. The calls below are not in that order. Each procedure is called with
      // the player on every frame, so the text tracks current values.
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_storage_gui.label_item_storage"), 6.0F, 6.0F, -12829636);
      this.f_96547_.m_92883_(poseStack, ADValueProcedure.execute(this.entity), 116.0F, 12.0F, -3110134);
      this.f_96547_.m_92883_(poseStack, APValueProcedure.execute(this.entity), 116.0F, 21.0F, -11579212);
      this.f_96547_.m_92883_(poseStack, AHValueProcedure.execute(this.entity), 116.0F, 48.0F, -8390151);
      this.f_96547_.m_92883_(poseStack, CoinValueProcedure.execute(this.entity), 116.0F, 66.0F, -2909170);
      this.f_96547_.m_92883_(poseStack, CRValueProcedure.execute(this.entity), 116.0F, 57.0F, -3318211);
      // The race text is the only value placed on the left, at (6, 71), below the lower icon row,
      // which ends at y 57.
      this.f_96547_.m_92883_(poseStack, IsRaceValueProcedure.execute(this.entity), 6.0F, 71.0F, -12829636);
      this.f_96547_.m_92883_(poseStack, HPValueProcedure.execute(this.entity), 116.0F, 30.0F, -14839719);
      this.f_96547_.m_92883_(poseStack, ATValueProcedure.execute(this.entity), 116.0F, 39.0F, -7929856);
   }

   /**
    * Only the default setup runs; no widgets are added here.
    */
   public void m_7856_() {
      super.m_7856_();
   }
}
