/*
 * Shows a one-item shop page on top of a container menu and turns its three buttons into numbered
 * actions. The constructor copies the block position and player from the menu. Init places the
 * buttons relative to the centred panel, and each frame draws two textures, text labels and the
 * player's coin count. A click sends its id (0, 1 or 2) and the position to the server, and also
 * runs the same handler on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.AncientKeyShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.AncientKeyShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AncientKeyShopGUIScreen extends AbstractContainerScreen<AncientKeyShopGUIMenu> {
	/**
	 * Static map owned by the menu class, so every open screen writes into the same map and each
	 * init replaces the earlier button entries.
	 */
	private final static HashMap<String, Object> guistate = AncientKeyShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public AncientKeyShopGUIScreen(AncientKeyShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels, set before init runs so the inherited layout centres a 176 by 166
		// panel; the background texture below is drawn at the same size.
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
		// Resets the tint to opaque white and turns blending on so the translucent parts of the
		// textures mix with the backdrop; blending is turned off again after both draws.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape (GLFW key 256) closes the container through the player and returns true, so the
		// inherited key handler never sees it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_cost_600"), (float) (44), (float) (62), -12829636);
		// Label positions are relative to the panel's top-left corner, so negative y values such
		// as -11 and -2 put the name lines above the panel.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_name"), (float) (51), (float) (-11), -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_stats"), (float) (51), (float) (16), -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_ancient_key"), (float) (51), (float) (-2), -3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_15_ad"), (float) (51), (float) (25), -3110134);
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), (float) (105), (float) (62), -12829636);
	}

	@Override
	public void m_7856_() {
		// The inherited init must run first because it computes the panel offsets used below; in a
		// 480 pixel wide window the left offset is (480 - 176) / 2 = 152, so each button's left
		// edge lands at 158.
		super.m_7856_();
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.ancient_key_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AncientKeyShopGUIButtonMessage(0, x, y, z));
			// The same id is also handled right away on the client with the player and position,
			// besides the copy sent to the server.
			AncientKeyShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.ancient_key_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AncientKeyShopGUIButtonMessage(1, x, y, z));
			AncientKeyShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.ancient_key_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AncientKeyShopGUIButtonMessage(2, x, y, z));
			AncientKeyShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
