/*
 * Client-side container screen for a shop that shows one item's name, stats and cost beside the
 * player's coin count, with next, previous and buy buttons. The constructor copies the position
 * and player from the menu and fixes the size at 176 by 166. Setup in m_7856_ builds the buttons.
 * Each click both sends a message carrying its id and the menu coordinates to the server and runs
 * the same handler locally, and each button is also published into the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MysteriousDeviceShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.MysteriousDeviceShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MysteriousDeviceShopGUIScreen extends AbstractContainerScreen<MysteriousDeviceShopGUIMenu> {

	/**
	 * Shared with the menu class rather than held per screen, so entries written here are visible
	 * through MysteriousDeviceShopGUIMenu.guistate, and a later screen overwrites the same keys.
	 */
	private final static HashMap<String, Object> guistate = MysteriousDeviceShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_next;
	Button button_prev;
	Button button_buy;

	public MysteriousDeviceShopGUIScreen(MysteriousDeviceShopGUIMenu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes equal the width and height used when item_shop_gui.png is drawn in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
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
		// The second texture is drawn over the first at offset (39, -26), so its 128-pixel square
		// starts 26 pixels above the f_97736_ row and covers the upper part of the shop panel.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Only key code 256 is handled here; it calls m_6915_ on f_96541_.f_91074_ and returns
		// true so the superclass never sees that key, while all other codes fall through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_cost_860"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_stats"), 51, 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_mysterious_device"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_30_ad"), 51, 25, -3110134);
		// The coin text is recomputed from CoinsValueProcedure on every call. It is drawn at x
		// 105, on the same row (y 62) and in the same colour as the cost label at x 44.
		this.f_96547_.m_92883_(poseStack, (CoinsValueProcedure.execute(entity)), 105, 62, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Button ids are fixed per button: next is 0, prev is 1, buy is 2. The server message and
		// the local handleButtonAction call receive the same id and x, y, z.
		this.button_next = Button.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(0, x, y, z));
			MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		this.button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(1, x, y, z));
			MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Though created last, buy sits at y offset 29, between next (7) and prev (52), so the
		// buttons read top to bottom as next, buy, prev; all three are 27 by 20.
		this.button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(2, x, y, z));
			MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
