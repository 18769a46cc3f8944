/*
 * Shows the rat den panel: a text box and eight buttons laid out in m_7856_ over one background
 * texture. Only the first three buttons act. Each sends a RatDenMenuButtonMessage with id 0, 1 or
 * 2 and the coordinates to the server, and calls handleButtonAction locally. The other five have
 * empty handlers. The render, key, tick and resize overrides all dereference label, so they rely
 * on m_7856_ having run first.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RatDenMenuButtonMessage;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RatDenMenuScreen extends AbstractContainerScreen<RatDenMenuMenu> {
	private final static HashMap<String, Object> guistate = RatDenMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox label;
	Button button_remove_den;
	Button button_primary;
	Button button_secondary_hole;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public RatDenMenuScreen(RatDenMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 154;
	}

	/**
	 * Drawn in m_7286_ at exactly f_97726_ by f_97727_ (176 by 154) from a texture declared at
	 * that same size, so changing the panel size changes how the image is sampled.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/rat_den_menu.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		// The box is added with m_7787_ rather than m_142416_, so it is drawn here explicitly,
		// after super and before m_7025_.
		label.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Code 256 is checked first. After that, a focused box takes every key, and super's
		// handling never sees it.
		if (label.m_93696_())
			return label.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		label.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The typed text is saved before super runs, because super may rebuild the widgets through
		// m_7856_, which creates a new EditBox. The saved value is then put into the new box, so
		// resizing keeps the input.
		String labelValue = label.m_94155_();
		super.m_6574_(minecraft, width, height);
		label.m_94144_(labelValue);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.rat_den_menu.label_rat_den_center"), 5.0F, 5.0F, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The box spans x 7 to 167 inside the 176 px panel. It gets 32767 as its limit and is
		// registered under "text:label".
		label = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 20, 160, 18, Component.m_237115_("gui.creraces.rat_den_menu.label"));
		label.m_94199_(32767);
		guistate.put("text:label", label);
		this.m_7787_(label);
		// Buttons form a grid. The left column sits at x 6 and is 99 px wide; the right column
		// sits at x 114 and is 54 px wide. Rows sit at y 46, 73 and 100 (20 px high plus a 7 px
		// gap). The bottom row at y 127 is split into 81 and 72 px buttons ending at x 87 and 168.
		button_remove_den = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_remove_den"), e -> {
			// Ids 0, 1 and 2 identify these three buttons to both the server message and the local
			// handleButtonAction call, so they must stay in step with those handlers.
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(0, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 127, 81, 20).m_253136_();
		guistate.put("button:button_remove_den", button_remove_den);
		this.m_142416_(button_remove_den);
		button_primary = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_primary"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(1, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 46, 99, 20).m_253136_();
		guistate.put("button:button_primary", button_primary);
		this.m_142416_(button_primary);
		button_secondary_hole = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_secondary_hole"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(2, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 73, 99, 20).m_253136_();
		guistate.put("button:button_secondary_hole", button_secondary_hole);
		this.m_142416_(button_secondary_hole);
		// The handler is empty, so the button draws and takes clicks but sends nothing; the four
		// numbered button_empty variants below work the same way.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 46, 54, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty1"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 73, 54, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty2"), e -> {
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 100, 99, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty3"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 100, 54, 20).m_253136_();
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty4"), e -> {
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 127, 72, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
