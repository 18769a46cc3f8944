/*
 * Shows a server settings panel with four buttons and text beside it. It draws a cached background
 * texture sized to the panel. The labels include two values computed from the world on every
 * frame. On init each button is created with an id from 0 to 3, stored in the menu's static
 * guistate map and registered. A click sends that id and the block position to the server and also
 * handles it locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ServerConfigMenuButtonMessage;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerConfigMenuScreen extends AbstractContainerScreen<ServerConfigMenuMenu> {
	/**
	 * This is the same static map as ServerConfigMenuMenu.guistate, shared by every instance; each
	 * init overwrites the entries under its "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = ServerConfigMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_save_close;
	Button button_allowa1;
	Button button_allowa2;
	Button button_custom_races;

	public ServerConfigMenuScreen(ServerConfigMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 124 wide and 198 tall; the background draw below reads these same fields,
		// so changing them resizes the texture region too.
		this.f_97726_ = 124;
		this.f_97727_ = 198;
	}

	/**
	 * The location is built once and reused every frame, unlike screens that create it inside the
	 * draw call.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/server_config_menu.png");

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
		RenderSystem.m_157456_(0, texture);
		// Passing f_97726_ and f_97727_ as both the region and the texture size draws the whole
		// texture unscaled, so the image file must match 124 by 198.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is swallowed: it calls m_6915_ on the f_91074_ of f_96541_ and returns true;
		// every other key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.server_config_menu.label_server_config_options"), 7,
				5, -12829636);
		// The warning lines at x -119 sit outside the panel on the left. Their x of -119 and the
		// row step of 9 (5, 14, 23) place them beside the top of the panel.
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.server_config_menu.label_do_not_touch_these"), -119, 5,
				-1);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.server_config_menu.label_unless_you_know_what"), -119,
				14, -1);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.server_config_menu.label_youre_doing_mc"), -119, 23,
				-1);
		// Right-side text at x 126 starts 2 pixels past the 124-wide panel. Each line aligns with
		// a button: y 29 is inside custom_races (23..43), y 83 inside allowa1 (77..97) and y 110
		// inside allowa2 (104..124).
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.server_config_menu.label_varusecustomraces"), 126,
				29, -1);
		// Both values are recomputed from the world on every frame, so they reflect a toggle as
		// soon as the world value changes.
		this.f_96547_.m_92883_(poseStack, AllowA1ValueProcedure.execute(world), 126, 83, -1);
		this.f_96547_.m_92883_(poseStack, AllowA2ValueProcedure.execute(world), 126, 110, -1);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// All buttons are 108 wide at x +7, spanning 7..115 of the 124-pixel panel. Their ids (0
		// save_close, 1 allowa1, 2 allowa2, 3 custom_races) follow creation order, not the
		// top-to-bottom order 23, 77, 104, 167.
		button_save_close = Button
				.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_save_close"), e -> {
					// The same id and position go to the server packet and to the local call, so
					// each press is handled on both sides.
					CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(0, x, y, z));
					ServerConfigMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
				})
				.m_252987_(this.f_97735_ + 7, this.f_97736_ + 167, 108, 20).m_253136_();
		guistate.put("button:button_save_close", button_save_close);
		this.m_142416_(button_save_close);
		button_allowa1 = Button
				.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_allowa1"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(1, x, y, z));
					ServerConfigMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
				})
				.m_252987_(this.f_97735_ + 7, this.f_97736_ + 77, 108, 20).m_253136_();
		guistate.put("button:button_allowa1", button_allowa1);
		this.m_142416_(button_allowa1);
		button_allowa2 = Button
				.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_allowa2"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(2, x, y, z));
					ServerConfigMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
				})
				.m_252987_(this.f_97735_ + 7, this.f_97736_ + 104, 108, 20).m_253136_();
		guistate.put("button:button_allowa2", button_allowa2);
		this.m_142416_(button_allowa2);
		button_custom_races = Button
				.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_custom_races"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(3, x, y, z));
					ServerConfigMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
				})
				.m_252987_(this.f_97735_ + 7, this.f_97736_ + 23, 108, 20).m_253136_();
		guistate.put("button:button_custom_races", button_custom_races);
		this.m_142416_(button_custom_races);
	}
}
