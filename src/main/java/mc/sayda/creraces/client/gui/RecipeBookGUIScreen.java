/*
 * Shows a recipe book panel as a stone tablet with a runic header and a column of five wide
 * buttons. The constructor copies the world, x, y, z and player from the menu. Three of the
 * buttons, when pressed, send a RecipeBookGUIButtonMessage with their id and those coordinates to
 * the server, then pass the same id to handleButtonAction on the client. Every button is also
 * stored in the static guistate map shared with RecipeBookGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RecipeBookGUIButtonMessage;
import mc.sayda.creraces.world.inventory.RecipeBookGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RecipeBookGUIScreen extends AbstractContainerScreen<RecipeBookGUIMenu> {
	/**
	 * This is the same map object that RecipeBookGUIMenu holds, so entries put here can be read
	 * through the menu class and are shared by every instance.
	 */
	private final static HashMap<String, Object> guistate = RecipeBookGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_exit;
	Button button_empty1;
	Button button_empty2;
	Button button_runic_ritual;
	Button button_runic_altar;

	public RecipeBookGUIScreen(RecipeBookGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This panel size is used for centring. The tablet in m_7286_ is drawn 151 by 200 starting
		// 20 pixels above the panel top, so it reaches 14 pixels past the bottom of this 166-high
		// box.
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
		// The white tint and alpha blending let the tablet's transparent pixels show through.
		// Blending is switched off at the end so it does not affect later drawing.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 15, this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/runic_text.png"));
		this.m_93133_(ms, this.f_97735_ + 19, this.f_97736_ - 14, 0, 0, 143, 42, 143, 42);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key code; it closes the container via the local player and is
		// reported as handled.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * This is left empty, so no title or inventory labels are drawn over the tablet.
	 */
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		button_exit = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_exit"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(0, x, y, z));
			RecipeBookGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 142, 135, 20).m_253136_();
		// Button tops step by 27 from y+34 to y+142 and each button is 20 high, leaving 7-pixel
		// gaps. Each put overwrites the entry under its key whenever m_7856_ runs again.
		guistate.put("button:button_exit", button_exit);
		this.m_142416_(button_exit);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_empty1"), e -> {
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 115, 135, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_empty2"), e -> {
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 88, 135, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_runic_ritual = Button
				.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_runic_ritual"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(3, x, y, z));
					RecipeBookGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 61, 135, 20).m_253136_();
		guistate.put("button:button_runic_ritual", button_runic_ritual);
		this.m_142416_(button_runic_ritual);
		button_runic_altar = Button
				.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_runic_altar"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(4, x, y, z));
					RecipeBookGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 34, 135, 20).m_253136_();
		guistate.put("button:button_runic_altar", button_runic_altar);
		this.m_142416_(button_runic_altar);
	}
}
