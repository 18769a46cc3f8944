/*
 * Shows a shop page on the shared item shop background, with an item path image, text labels, a
 * cost line and the player's coin value. There are three buttons: next (id 0), prev (id 1) and buy
 * (id 2). Each sends a RohansCandleShopGUIButtonMessage with its id and the menu's x, y, z to the
 * server, then passes the same id to handleButtonAction on the client. The buttons are also kept
 * in the static guistate map shared with RohansCandleShopGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RohansCandleShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.RohansCandleShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RohansCandleShopGUIScreen extends AbstractContainerScreen<RohansCandleShopGUIMenu> {
	private final static HashMap<String, Object> guistate = RohansCandleShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public RohansCandleShopGUIScreen(RohansCandleShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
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
	protected void m_7286_(PoseStack ms, float par1, int par2, int par3) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		// The background fills the whole 176 by 166 panel from its top-left corner. The path image
		// drawn after it starts 26 pixels above the panel top.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel corner, so the cost label at (44, 62) sits
		// to the left of the coin value drawn at (105, 62) on the same row.
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_cost_600"), 44, 62,
				-12829636);
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_name"), 51, -11,
				-1);
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_stats"), 51, 16,
				-1);
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_rohans_candle"),
				51, -2, -3355444);
		// Colours are ARGB ints, so each stat line is drawn in its own colour, distinct from the
		// white name and stats rows.
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_15_ap"), 51, 25,
				-11579212);
		// This is evaluated on every frame, so a new result from CoinsValueProcedure shows without
		// reopening the screen.
		f_96547_.m_92883_(ms, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_5_ah"), 51, 34,
				-8390151);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Buttons are 27 by 20 at x+6: next at y+7, buy at y+29 and prev at y+52. Each press sends
		// to the server before making the local handleButtonAction call.
		button_next = Button
				.m_253074_(Component.m_237115_("gui.creraces.rohans_candle_shop_gui.button_next"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(0, x, y, z));
					RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button
				.m_253074_(Component.m_237115_("gui.creraces.rohans_candle_shop_gui.button_prev"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(1, x, y, z));
					RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.rohans_candle_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(2, x, y, z));
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		// Storing under button:button_buy replaces any entry left by an earlier run of m_7856_.
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
