/*
 * Client-side shop screen for the hellfire orb. It draws two textures, a set of translated labels
 * and the player's current coin value, and offers three buttons. Position, world and player all
 * come from the menu it is built on. Each button sends a HellfireOrbShopGUIButtonMessage carrying
 * its index (0 next, 1 prev, 2 buy) and the stored x, y, z to the server, and then runs the same
 * handler locally. Buttons are also published in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.HellfireOrbShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.HellfireOrbShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HellfireOrbShopGUIScreen extends AbstractContainerScreen<HellfireOrbShopGUIMenu> {
	/**
	 * This is the menu's static map, so one map is shared by every open screen. The fixed keys
	 * written in m_7856_ replace whatever an earlier screen stored there.
	 */
	private final static HashMap<String, Object> guistate = HellfireOrbShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public HellfireOrbShopGUIScreen(HellfireOrbShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the background image drawn at the panel origin in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The call before super is painted beneath the container contents, and the call after is
		// painted on top of them.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The offset of -26 places this 128 by 128 image partly above the top edge of the main
		// panel.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel. The negative y values place the name lines
		// above the panel, over the second image. Negative colours are packed ints with the alpha
		// byte set.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_cost_860"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_stats"), 51, 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_orb_of_hellfire"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_30_ap"), 51, 25, -11579212);
		// The coin value is recomputed from the player on every frame. It sits at x 105 on the
		// same row as the cost label.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_15_cr"), 51, 34, -3318211);
	}

	@Override
	public void m_7856_() {
		// The super call runs first so that the panel offsets used for the button positions below
		// are current.
		super.m_7856_();
		this.button_next = Button.m_253074_(Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HellfireOrbShopGUIButtonMessage(0, x, y, z));
			// The handler is also called on the client with the local player, so the action takes
			// effect here without waiting for the server.
			HellfireOrbShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		// Each init overwrites this entry, so the map always holds the newest button instance.
		guistate.put("button:button_next", this.button_next);
		this.m_142416_(this.button_next);
		this.button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HellfireOrbShopGUIButtonMessage(1, x, y, z));
			HellfireOrbShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", this.button_prev);
		this.m_142416_(this.button_prev);
		this.button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HellfireOrbShopGUIButtonMessage(2, x, y, z));
			HellfireOrbShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", this.button_buy);
		// Without this call the button would exist but never be shown on the screen or receive
		// clicks.
		this.m_142416_(this.button_buy);
	}
}
