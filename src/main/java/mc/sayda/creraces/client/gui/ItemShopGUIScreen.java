/*
 * Client-side shop screen for ItemShopGUIMenu. It copies the world, block position and player from
 * the menu and draws a 176x166 panel with a 128x128 picture laid over its top edge. It prints
 * greeting labels and the player's coin text, and adds three buttons. Each press sends an
 * ItemShopGUIButtonMessage with the button id and the stored position to the server, then runs the
 * same action on the client player.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ItemShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemShopGUIScreen extends AbstractContainerScreen<ItemShopGUIMenu> {
   /**
    * Static map taken from the menu class, so the menu and every instance of this screen share it.
    * Init stores each button here under a "button:" key and replaces the entry each time it runs.
    */
   private static final HashMap<String, Object> guistate = ItemShopGUIMenu.guistate;
   private final Level world;
   private final int x;
   private final int y;
   private final int z;
   private final Player entity;
   Button button_next;
   Button button_prev;
   Button button_cvt;

   public ItemShopGUIScreen(ItemShopGUIMenu container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.world = container.world;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.entity = container.entity;
      // Panel size in pixels. It is set here, before init, because the container screen centres
      // the panel from these values when it computes the left and top offsets that every draw and
      // button below uses.
      this.f_97726_ = 176;
      this.f_97727_ = 166;
   }

   private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/item_shop_gui.png");

   /**
    * Draws the dimmed backdrop first, then the container contents and labels through super, and
    * tooltips last so they sit on top of everything.
    */
   public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
      this.m_7333_(ms);
      super.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.m_7025_(ms, mouseX, mouseY);
   }

   protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
      // A white shader colour leaves the textures untinted. Blending lets transparent pixels of
      // the overlay show the panel beneath, and it is switched off again at the end so later draws
      // are not affected.
      RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.m_69478_();
      RenderSystem.m_69453_();
      RenderSystem.m_157456_(0, texture);
      m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
      RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
      // The overlay starts 39 px right of the panel's left edge and 26 px above its top, so it
      // spans y -26 to 102. That is where the welcome labels at y -11 and -2 are drawn.
      m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0.0F, 0.0F, 128, 128, 128, 128);
      RenderSystem.m_69461_();
   }

   public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
      // Key code 256 is GLFW's Escape: it closes the player's container and returns true so the
      // key is consumed. Any other key goes to the default handling.
      if (keyCode == 256) {
         this.f_96541_.f_91074_.m_6915_();
         return true;
      } else {
         return super.m_7933_(keyCode, scanCode, modifiers);
      }
   }

   /**
    * Label coordinates are relative to the panel's top-left corner. Colours are ARGB ints, and -1
    * is opaque white, used for the lines drawn over the overlay.
    */
   protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_items_14"), 44.0F, 62.0F, -12829636);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_welcome"), 51.0F, -11.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_to_the_item_shop"), 51.0F, -2.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_feel_free_to_look"), 51.0F, 16.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_at_all_the_items"), 51.0F, 25.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_using_the_buttons"), 51.0F, 34.0F, -1);
      this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.item_shop_gui.label_on_your_left"), 51.0F, 43.0F, -1);
      // The coin text is recomputed from the player on every frame, so it follows the current
      // value. It shares row y 62 with the first label and sits to its right at x 105.
      this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(this.entity), 105.0F, 62.0F, -12829636);
   }

   /**
    * Buttons are rebuilt whenever init runs, using the offsets super.init has just computed. All
    * three are 27x20 at x+6: next at y+7, convert at y+29 (7+20+2) and previous at y+52.
    */
   public void m_7856_() {
      super.m_7856_();
      this.button_next = Button.m_253074_(Component.m_237115_("gui.creraces.item_shop_gui.button_next"), (e) -> {
         // Ids 0, 1 and 2 stand for next, convert and previous. The message carries the screen's
         // block position to the server, and the direct handleButtonAction call performs the same
         // id for the client-side player.
         CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(0, this.x, this.y, this.z));
         ItemShopGUIButtonMessage.handleButtonAction(this.entity, 0, this.x, this.y, this.z);
      }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
      guistate.put("button:button_next", this.button_next);
      // Registering the widget makes the screen draw it and pass clicks to it.
      this.m_142416_(this.button_next);
      this.button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.item_shop_gui.button_prev"), (e) -> {
         CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(1, this.x, this.y, this.z));
         ItemShopGUIButtonMessage.handleButtonAction(this.entity, 1, this.x, this.y, this.z);
      }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
      guistate.put("button:button_prev", this.button_prev);
      this.m_142416_(this.button_prev);
      this.button_cvt = Button.m_253074_(Component.m_237115_("gui.creraces.item_shop_gui.button_cvt"), (e) -> {
         CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(2, this.x, this.y, this.z));
         ItemShopGUIButtonMessage.handleButtonAction(this.entity, 2, this.x, this.y, this.z);
      }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
      guistate.put("button:button_cvt", this.button_cvt);
      this.m_142416_(this.button_cvt);
   }
}
