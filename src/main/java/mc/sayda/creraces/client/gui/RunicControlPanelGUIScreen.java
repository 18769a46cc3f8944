/*
 * Builds the control panel screen for a runic block: a text box, a 3 by 3 grid of numbered
 * buttons, an initiate button and a clear button, drawn over a main texture with an extension on
 * each side. Each button sends a message with its own id, from 0 to 10, and the block position to
 * the server, and also runs the same handler on the client. The text box and every button are
 * stored in the menu's static state map under fixed keys. Init creates a new text box each time it
 * runs, so resizing saves the text and restores it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicControlPanelGUIButtonMessage;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicControlPanelGUIScreen extends AbstractContainerScreen<RunicControlPanelGUIMenu> {
	/**
	 * Shared static map from the menu class; each init overwrites the text box and button entries.
	 */
	private final static HashMap<String, Object> guistate = RunicControlPanelGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until init has run; render, key handling, tick and resize all use it and so rely on
	 * init having run first.
	 */
	EditBox textbox;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_7;
	Button button_8;
	Button button_9;
	Button button_initiate;
	Button button_clear;

	public RunicControlPanelGUIScreen(RunicControlPanelGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// Main panel 176 by 161; the base class centres it from these values.
		this.f_97727_ = 161;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/runic_control_panel_gui.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		// The box was added for input only, not as a drawn widget, so it is drawn here, after the
		// base pass, so that it sits above the background texture.
		textbox.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// Hint area runs x 5 to 105 and y 8 to 30 past the corner, bounds exclusive; the box
		// covers 8 to 102 by 10 to 27, so hovering anywhere on it shows the hint.
		if (mouseX > f_97735_ + 4 && mouseX < f_97735_ + 106 && mouseY > f_97736_ + 7 && mouseY < f_97736_ + 31)
			m_96602_(ms, Component.m_237115_("gui.creraces.runic_control_panel_gui.tooltip_hint"), mouseX, mouseY);

	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// White colour and alpha blending for untinted, see-through textures; blending is switched
		// off at the end.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// Main texture mapped one to one onto the panel's 176 by 161 area.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/gui_ex_r_large.png"));
		// Right extension, 64 by 32 at 172,24, reaches x 235 and lies under the clear button at x
		// 179 to 229, y 30 to 49.
		this.m_93133_(ms, this.f_97735_ + 172, this.f_97736_ + 24, 0, 0, 64, 32, 64, 32);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/gui_ex_l.png"));
		// Left extension, 32 by 32, spans x -29 to 2, so it overlaps the panel's left edge by
		// three pixels.
		this.m_93133_(ms, this.f_97735_ + -29, this.f_97736_ + 24, 0, 0, 32, 32, 32, 32);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape code; it closes the screen before the text box sees the key.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box has focus, every other key goes to it and its result is returned, so the
		// base class never gets the key; this stops keys such as the inventory key from closing
		// the screen while typing.
		if (textbox.m_93696_())
			return textbox.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		textbox.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		String textboxValue = textbox.m_94155_();
		super.m_6574_(minecraft, width, height);
		textbox.m_94144_(textboxValue);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Box at 8,10, 95 by 18; after any text insert or cursor move the subclass shows the
		// translated box label as a grey hint while the value is empty, and clears the hint
		// otherwise.
		textbox = new EditBox(this.f_96547_, this.f_97735_ + 8, this.f_97736_ + 10, 95, 18, Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty()) {
					m_94167_(Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox").getString());
				} else {
					m_94167_(null);
				}
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty()) {
					m_94167_(Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox").getString());
				} else {
					m_94167_(null);
				}
			}
		};
		// The box starts empty, so the hint is set here once, before any edit calls the overrides.
		textbox.m_94167_(Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox").getString());
		textbox.m_94199_(32767);
		guistate.put("text:textbox", textbox);
		// Added as an input-only child so it gets clicks and keys; render draws it.
		this.m_7787_(this.textbox);
		// Digit grid: columns at x 109, 128 and 147, rows at y 9, 30 and 51, each button 18 by 20,
		// leaving a 1-pixel gap each way; button n sends id n - 1, so ids run 0 to 8 left to
		// right, top to bottom.
		button_1 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(0, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 9, 18, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(1, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 9, 18, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_3"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(2, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 147, this.f_97736_ + 9, 18, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_4"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(3, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 30, 18, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_5"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(4, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 30, 18, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_6"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(5, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 147, this.f_97736_ + 30, 18, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_7"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(6, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 51, 18, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_8"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(7, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 51, 18, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_9"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(8, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 147, this.f_97736_ + 51, 18, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// Initiate button, 89 wide at 11,54 under the text box, sends id 9.
		button_initiate = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_initiate"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(9, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 54, 89, 20).m_253136_();
		guistate.put("button:button_initiate", button_initiate);
		this.m_142416_(button_initiate);
		// Clear button sends id 10 and sits on the right extension, outside the 176-pixel main
		// panel.
		button_clear = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_clear"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicControlPanelGUIButtonMessage(10, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 179, this.f_97736_ + 30, 51, 20).m_253136_();
		guistate.put("button:button_clear", button_clear);
		this.m_142416_(button_clear);
	}
}
