/*
 * Client-side shop page for the magma rod. It reuses the item shop's panel and overlay textures
 * and shows name, stats and cost labels next to the player's coin text. It offers next, previous
 * and buy buttons. Each press sends a MagmaRodShopGUIButtonMessage with the button id and the
 * menu's block position to the server, then runs the same action on the client player.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MagmaRodShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.MagmaRodShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MagmaRodShopGUIScreen extends AbstractContainerScreen<MagmaRodShopGUIMenu> {
   /**
    * Static map shared with MagmaRodShopGUIMenu and all instances of this screen. Init puts each
    * button in under a "button:" key, replacing older entries.
    */
   private static final HashMap<String, Object> guistate = MagmaRodShopGUIMenu.guistate;
   private final Level world;
   private final int x;
   private final int y;
   private final int z;
   private final Player entity;
   Button button_next;
   Button button_prev;
   Button button_buy;

   public MagmaRodShopGUIScreen(MagmaRodShopGUIMenu container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.world = container.world;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.entity = container.entity;
      // Set before init so the panel's left and top offsets are centred on 176x166.
      this.f_97726_ = 176;
      this.f_97727_ = 166;
   }

   /**
    * Backdrop, then contents and labels through super, then tooltips so they draw over the rest.
    */
   public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
      this.m_7333_(ms);
      super.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.m_7025_(ms, mouseX, mouseY);
   }

   protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
      RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.m_69478_();
      RenderSystem.m_69453_();
      // Both texture locations are built on every frame, and the panel size is written as the
      // literals 176 and 166. These match the size set in the constructor, so changing one means
      // changing the other.
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
      m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0.0F, 0.0F, 176, 166, 176, 166);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
      // The 128x128 overlay sits 39 px right and 26 px above the panel's corner, covering y -26 to
      // 102, behind the white name and stats labels.
      m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0.0F, 0.0F, 128, 128, 128, 128);
      RenderSystem.m_69461_();
   }

   public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
      // Escape (GLFW code 256) closes the container and consumes the key; anything else goes to
      // super.
      if (keyCode == 256) {
         this.f_96541_.f_91074_.m_6915_();
         return true;
      } else {
         return super.m_7933_(keyCode, scanCode, modifiers);
      }
   }

   protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
      // The cost label and the coin text share row y 62, with the coins at x 105. The name, item,
      // stats and damage labels run from y -11 to 25, over the overlay.
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_cost_700"), 44.0F, 62.0F, -12829636);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_name"), 51.0F, -11.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_stats"), 51.0F, 16.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_magma_rod"), 51.0F, -2.0F, -3355444);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_25_ad"), 51.0F, 25.0F, -3110134);
      this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(this.entity), 105.0F, 62.0F, -12829636);
   }

   public void m_7856_() {
      super.m_7856_();
      // The buttons use the same 27x20 slots as the item shop screen: next at y+7, buy at y+29 and
      // previous at y+52, all at x+6. They are recreated on each init from the fresh offsets.
      this.button_next = Button.m_253074_(Component.m_237115_("gui.creraces.magma_rod_shop_gui.button_next"), (e) -> {
         CreracesMod.PACKET_HANDLER.sendToServer(new MagmaRodShopGUIButtonMessage(0, this.x, this.y, this.z));
         MagmaRodShopGUIButtonMessage.handleButtonAction(this.entity, 0, this.x, this.y, this.z);
      }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
      guistate.put("button:button_next", this.button_next);
      this.m_142416_(this.button_next);
      this.button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.magma_rod_shop_gui.button_prev"), (e) -> {
         CreracesMod.PACKET_HANDLER.sendToServer(new MagmaRodShopGUIButtonMessage(1, this.x, this.y, this.z));
         MagmaRodShopGUIButtonMessage.handleButtonAction(this.entity, 1, this.x, this.y, this.z);
      }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
      guistate.put("button:button_prev", this.button_prev);
      this.m_142416_(this.button_prev);
      this.button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.magma_rod_shop_gui.button_buy"), (e) -> {
         // Id 2 is buy here. The server gets it through the message, while handleButtonAction also
         // applies it to the client-side player.
         CreracesMod.PACKET_HANDLER.sendToServer(new MagmaRodShopGUIButtonMessage(2, this.x, this.y, this.z));
         MagmaRodShopGUIButtonMessage.handleButtonAction(this.entity, 2, this.x, this.y, this.z);
      }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
      guistate.put("button:button_buy", this.button_buy);
      // Adding the widget makes it drawn and clickable on this screen.
      this.m_142416_(this.button_buy);
   }
}
