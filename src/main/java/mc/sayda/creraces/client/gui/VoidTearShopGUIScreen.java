/*
 * Shop panel for a single item. It draws two textures, fixed translated labels for the item's
 * name, stats and cost, and a coin value string from CoinsValueProcedure for the player. Three
 * buttons each send a VoidTearShopGUIButtonMessage to the server with index 0 (next), 1 (prev) or
 * 2 (buy) plus the menu's x, y, z, and run handleButtonAction locally with the same values. Each
 * button is stored in the guistate map shared with VoidTearShopGUIMenu before it is added.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.VoidTearShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.VoidTearShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VoidTearShopGUIScreen extends AbstractContainerScreen<VoidTearShopGUIMenu> {
	private final static HashMap<String, Object> guistate = VoidTearShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public VoidTearShopGUIScreen(VoidTearShopGUIMenu container, Inventory inventory, Component text) {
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
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The panel background is drawn first, then a 128 by 128 image at offset 39, -26, which
		// reaches 26 pixels above the panel's top edge.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0.0F, 0.0F, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0.0F, 0.0F, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true, bypassing the
		// superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label y offsets range from -11 to 62, so the ones with negative offsets draw above the
		// panel, over the part of the second image that sticks out.
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_cost_1400"), 44, 62, -12829636);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_name"), 51, -11, -1);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_stats"), 51, 25, -1);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_tear_of_the_void"), 51, -2, -3355444);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_5_75_ap"), 51, 34, -11579212);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_100_kills"), 51, 7, -3355444);
		// The coin value is read from the player again on every label pass. It is drawn on the
		// cost row at x 105, beside the fixed cost label at x 44.
		f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// The buttons stack in a column at x offset 6: next at y 7, buy at 29 and prev at 52, so
		// their order on screen differs from their index order.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.void_tear_shop_gui.button_next"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(0, x, y, z));
				VoidTearShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.void_tear_shop_gui.button_prev"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(1, x, y, z));
				VoidTearShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.void_tear_shop_gui.button_buy"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(2, x, y, z));
				VoidTearShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
