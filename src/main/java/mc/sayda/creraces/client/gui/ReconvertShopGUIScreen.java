/*
 * Shows a conversion shop panel: the shared item shop background, an item path image above it,
 * text labels and the player's current coin and skill values, next to three narrow buttons. Each
 * button press sends a ReconvertShopGUIButtonMessage to the server with its id (0 for type, 1 for
 * back, 2 for cvt) and the menu's x, y, z. It then hands the same id to handleButtonAction on the
 * client. The buttons are also stored in the static guistate map of ReconvertShopGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ReconvertShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.SkillValueProcedure;
import mc.sayda.creraces.world.inventory.ReconvertShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ReconvertShopGUIScreen extends AbstractContainerScreen<ReconvertShopGUIMenu> {
	private final static HashMap<String, Object> guistate = ReconvertShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_type;
	Button button_back;
	Button button_cvt;

	public ReconvertShopGUIScreen(ReconvertShopGUIMenu container, Inventory inventory, Component text) {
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
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The path image is drawn 39 pixels in and 26 pixels above the panel top. With its
		// 128-pixel height it reaches y+102, so it overlaps the upper part of the background.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key code; it closes the container instead of falling through to
		// the default key handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner, so a y of -11 or -2 puts these
		// lines above the panel. The colour -1 is opaque white in ARGB.
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_conversion_type"), 51, -11,
				-1);
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_stats"), 51, 16, -1);
		f_96547_.m_92889_(ms,
				Component.m_237115_("gui.creraces.reconvert_shop_gui.label_convert_100_skill"), 51, 25,
				-3355444);
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_coins"), 51, -2,
				-3355444);
		f_96547_.m_92889_(ms,
				Component.m_237115_("gui.creraces.reconvert_shop_gui.label_points_to_200_coins"), 51, 34,
				-3355444);
		// Both values are fetched again on every frame, so a changed result shows on the next
		// frame without reopening the screen. They are drawn as plain strings, not translated
		// keys.
		f_96547_.m_92883_(ms, CoinsValueProcedure.execute(entity), 44, 62, -12829636);
		f_96547_.m_92883_(ms, SkillValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Buttons are 27 by 20 at x+6: type sits at y+7, cvt at y+29 and back at y+52. The order
		// they are created in therefore differs from their top-to-bottom order on screen.
		button_type = Button.m_253074_(Component.m_237115_("gui.creraces.reconvert_shop_gui.button_type"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(0, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_type", button_type);
		this.m_142416_(button_type);
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.reconvert_shop_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(1, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		button_cvt = Button.m_253074_(Component.m_237115_("gui.creraces.reconvert_shop_gui.button_cvt"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(2, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_cvt", button_cvt);
		this.m_142416_(button_cvt);
	}
}
