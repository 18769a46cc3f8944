/*
 * Shows one shop page on the client. It draws a background panel with an item panel overlapping
 * its top edge, fixed text labels, the player's coin value and three buttons: next, previous and
 * buy. The menu supplies the player, world and x, y, z. Each button sends a numeric id with those
 * coordinates to the server, then runs the same id through the message's local handler, and each
 * button is also recorded in the menu's shared state map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DevilTearShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.DevilTearShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DevilTearShopGUIScreen extends AbstractContainerScreen<DevilTearShopGUIMenu> {
	/**
	 * This map belongs to the menu class, not to this screen. Every init stores the buttons under
	 * "button:<name>" keys, and a later init replaces the earlier entries because HashMap.put
	 * overwrites an existing key.
	 */
	private final static HashMap<String, Object> guistate = DevilTearShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public DevilTearShopGUIScreen(DevilTearShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166. The background draw below repeats these numbers literally, so
		// changing only these fields leaves the texture drawn at its old size.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The first call paints beneath everything super draws, and the last call runs after super so
	 * its output lies on top. Swapping the order would hide one layer behind another.
	 */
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
		// Texture slot 0 is rebound before each draw, so each blit uses the image named just
		// before it.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The item panel at offset (39, -26) is 128 square, so it reaches 26 pixels above the
		// panel's top edge.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the client player's call runs and true is returned, so
		// super never receives that key. Any other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_cost_1400"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_stats"), 51, 25, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_tear_of_the_devil"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_5_75_ad"), 51, 34, -3110134);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_100_kills"), 51, 7, -3355444);
		// The coin value is fetched again on every label pass, so it follows the entity's current
		// value. It sits at x 105 on the same row (y 62) as the cost label at x 44.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each click sends its id to the server first, then runs the same id locally on the
		// client. The ids are 0 for next, 1 for previous and 2 for buy. All three buttons are 27
		// by 20 at x offset 6, and buy at y 29 sits between next at 7 and previous at 52.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.devil_tear_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(0, x, y, z));
			DevilTearShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.devil_tear_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(1, x, y, z));
			DevilTearShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.devil_tear_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(2, x, y, z));
			DevilTearShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
