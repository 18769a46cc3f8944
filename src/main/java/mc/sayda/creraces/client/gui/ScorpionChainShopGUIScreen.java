/*
 * Shows a shop page for one item. It draws a background and an item image, a name, stat and price
 * labels, and the player's coin value recomputed every frame. Three buttons each send their own id
 * (0, 1 or 2) with the block position to the server and run the same id locally. Each button is
 * also stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ScorpionChainShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.ScorpionChainShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ScorpionChainShopGUIScreen extends AbstractContainerScreen<ScorpionChainShopGUIMenu> {
	/**
	 * This is the same static map as ScorpionChainShopGUIMenu.guistate, so all instances of the
	 * screen share it, and later inits overwrite the stored buttons.
	 */
	private final static HashMap<String, Object> guistate = ScorpionChainShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public ScorpionChainShopGUIScreen(ScorpionChainShopGUIMenu container, Inventory inventory, Component text) {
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
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		// The background is drawn whole at 176 by 166, the same as the size set in the
		// constructor, so it exactly fills the area.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The 128 by 128 item image starts 26 pixels above the top edge at x +39, so it overlaps
		// the upper part of the background and rises above it.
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
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The colours are signed ARGB ints: -12829636 is 0xFF3C3C3C, -1 is 0xFFFFFFFF and -3355444
		// is 0xFFCCCCCC. The cost label at x 44 and the coin value at x 105 share y 62 and colour,
		// reading as one line.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_cost_600"),
				44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_name"),
				51, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_stats"),
				51, 16, -1);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_scorpion_chain"), 51, -2,
				-3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_15_ad"),
				51, 25, -3110134);
		// This is re-evaluated for the player on every frame, so the shown coin value follows
		// changes without reopening the screen.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62,
				-12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_35_ah"),
				51, 34, -8390151);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The three buttons stack at x +6, 27 by 20 each: next at y 7..27, buy at 29..49 and prev
		// at 52..72. The ids follow creation order, not position, so the middle button (buy) has
		// id 2.
		button_next = Button
				.m_253074_(Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.button_next"),
						e -> {
					// The packet and the local call share the id and position, so the action runs
					// both on the server and on this side with the local player.
					CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(0, x, y, z));
					ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				})
				.m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button
				.m_253074_(Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.button_prev"),
						e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(1, x, y, z));
					ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				})
				.m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button
				.m_253074_(Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.button_buy"),
						e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(2, x, y, z));
					ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				})
				.m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
