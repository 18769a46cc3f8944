/*
 * Shows the mare selection screen: one stone tablet with a description, a difficulty strip, an
 * info button and a row of bottom buttons. The visibility and effect of those buttons depend on
 * procedure checks against the player. Each clickable button sends a MareSelectorGUIButtonMessage
 * with its id to the server and runs handleButtonAction on the client with the same id. Buttons
 * gated by ShowFarProcedure or ShowCloseProcedure re-test the procedure on every draw and every
 * click, so the visible set follows the player's state while the screen stays open. Every button
 * is stored in the menu's static guistate map under a "button:" key.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.MareSelectorGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareSelectorGUIScreen extends AbstractContainerScreen<MareSelectorGUIMenu> {
	/**
	 * This is the menu's static map, not a copy, so the entries written in m_7856_ replace those
	 * of any earlier screen instance.
	 */
	private final static HashMap<String, Object> guistate = MareSelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public MareSelectorGUIScreen(MareSelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before m_7856_ so the superclass derives f_97735_ and f_97736_ from this size. The
		// tablet and the outer buttons reach past it on both sides.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ output is drawn beneath the superclass output, and m_7025_ output is drawn above
		// it.
		this.m_7333_(poseStack);
		super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset to 1s so earlier draws cannot tint these textures. m_69461_ at the
		// end switches off the state set by m_69478_ and m_69453_.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The single 151x200 tablet starts 120 pixels left of f_97735_, forming the column that
		// the description labels at x = -111 sit in.
		this.m_93133_(ms, this.f_97735_ + -120, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mare_text.png"));
		this.m_93133_(ms, this.f_97735_ + -108, this.f_97736_ + -30, 0, 0, 0, 0, 0, 0);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mare_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 24, this.f_97736_ + -20, 0, 0, 0, 0, 0, 0);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_0.png"));
		// The 93x12 difficulty strip sits at (-111, 151), 9 pixels inside the tablet edge and
		// below the last description line at y 124.
		this.m_93133_(ms, this.f_97735_ + -111, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls the client player's m_6915_ and returns true so the superclass skips
		// it. All other keys pass through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Description lines run from y 25 to 124 in 9-pixel steps, with y 88 skipped to leave a
		// blank line between two paragraphs. The label_info line at (6, 133) sits directly above
		// button_empty2 at (6, 142).
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_the_mare_are_the_very"), -111, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_info"), 6, 133, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_code_7711"), -58, -25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_culmination_of_peoples"), -111, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_that_comes_to_life"), -111, 79, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_to_become_powerful_enough"), -111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_to_manifestin_the_physical"), -111, 61, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_realm_litteral_nightmares"), -111, 70, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_the_mare_cannot_survive"), -111, 97, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_on_its_own_for_long_and"), -111, 106, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_thus_requires_a_host_to"), -111, 115, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_leech_off"), -111, 124, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_selector_gui.label_nightmares_that_happened"), -111, 43, -16777216);
	}

	@Override
	public void m_7856_() {
		// super.m_7856_ must run first so the f_97735_ and f_97736_ used below are current.
		super.m_7856_();
		// Sends id 0 only while ShowFarProcedure is true for the player. The click handler checks
		// the procedure itself because skipping the draw below hides the button but keeps it in
		// the widget list.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(0, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Mirrors button_empty on the far right at x 267, with id 1. Both are gated by
		// ShowFarProcedure, so they appear and vanish together.
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty1"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(1, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// The click handler is empty, so this button sends no message, and id 2 is the only id
		// from 0 to 5 this screen never sends. AllowSelectProcedure gates only its drawing.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_select"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Id 3 has no gate: this 18x20 button at (6, 142) is always drawn and always sends.
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(3, x, y, z));
			MareSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// Ids 4 and 5 are gated by ShowCloseProcedure. button_empty3 spans x 24..58 and
		// button_empty4 spans 116..150, flanking button_select at 60..114 with a 1-pixel gap on
		// each side.
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(4, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		// Like button_empty3, this tests ShowCloseProcedure both when clicked and on each draw, so
		// a press while hidden does nothing.
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty4"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(5, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
