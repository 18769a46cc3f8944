/*
 * Screen for a menu that takes a typed code and offers two buttons. The constructor copies the
 * menu's world, position and player. m_7856_ builds an edit box and two buttons and stores each
 * widget in the guistate map shared with SpecialRaceAccessGUIMenu. Each button sends a
 * SpecialRaceAccessGUIButtonMessage to the server with its index and the stored x, y, z, and runs
 * handleButtonAction locally with the same values. The code field stays null until m_7856_ runs,
 * so the render, key, tick and resize overrides depend on m_7856_ having run first.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.SpecialRaceAccessGUIButtonMessage;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SpecialRaceAccessGUIScreen extends AbstractContainerScreen<SpecialRaceAccessGUIMenu> {
	/**
	 * Static alias of the menu's guistate map, so entries put here show through
	 * SpecialRaceAccessGUIMenu.guistate. Each later m_7856_ run overwrites the same keys rather
	 * than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = SpecialRaceAccessGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox code;
	Button button_back;
	Button button_validate;

	public SpecialRaceAccessGUIScreen(SpecialRaceAccessGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is set in the constructor so it already holds when m_7856_ places widgets
		// relative to f_97735_ and f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		// The edit box is drawn by this direct call, after the superclass pass.
		code.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// No texture is bound or drawn between these state calls, so this screen has no background
		// image.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls m_6915_ on the client player and returns true,
		// so the key never reaches the code box or the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box reports focus, every other key goes only to the box and its result is
		// returned even when false, so the superclass never sees it.
		if (code.m_93696_())
			return code.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		code.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// Saves the typed text before the superclass call and writes it back into code afterwards,
		// so the text survives even if that call leads m_7856_ to assign a new, empty box.
		String codeValue = code.m_94155_();
		super.m_6574_(minecraft, width, height);
		code.m_94144_(codeValue);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.special_race_access_gui.label_enter_a_special_race_code"), 23, 10, -1);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// The box sits at offset 27, 26 from the panel origin and is 118 by 18. The anonymous
		// subclass shows the translated code string as a hint while the box is empty: once in the
		// initializer, then again after every m_94164_ and m_94192_ call. As soon as any text
		// exists, the hint is cleared with null.
		this.code = new EditBox(this.f_96547_, this.f_97735_ + 27, this.f_97736_ + 26, 118, 18, Component.m_237115_("gui.creraces.special_race_access_gui.code")) {
			{
				m_94167_(Component.m_237115_("gui.creraces.special_race_access_gui.code").getString());
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.creraces.special_race_access_gui.code").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.creraces.special_race_access_gui.code").getString());
				else
					m_94167_(null);
			}
		};
		// Caps the text length at 32767 characters.
		code.m_94199_(32767);
		guistate.put("text:code", code);
		this.m_7787_(code);
		// Index 0 goes both to the server and to the local handler. The offset -120, +178 places
		// the button left of and below the 176 by 166 panel.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.special_race_access_gui.button_back"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SpecialRaceAccessGUIButtonMessage(0, x, y, z));
				SpecialRaceAccessGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		// Index 1, placed inside the panel at 56, 51, just under the code box.
		button_validate = Button.m_253074_(Component.m_237115_("gui.creraces.special_race_access_gui.button_validate"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SpecialRaceAccessGUIButtonMessage(1, x, y, z));
				SpecialRaceAccessGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 56, this.f_97736_ + 51, 65, 20).m_253136_();
		guistate.put("button:button_validate", button_validate);
		this.m_142416_(button_validate);
	}
}
