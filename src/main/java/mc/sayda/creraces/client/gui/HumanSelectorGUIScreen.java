/*
 * A selection screen built on a container menu: it layers several textures, draws a block of text,
 * and adds a grid of buttons whose visibility and clicks depend on procedure checks against the
 * player. Each working button sends a HumanSelectorGUIButtonMessage to the server through
 * PACKET_HANDLER. It then runs handleButtonAction locally with the same index and the x, y, z
 * copied from the menu, so both sides see the same action. Every button is put into the shared
 * static guistate map under "button:" plus its field name, and is registered with the screen.
 * Visibility is checked again on every draw, so a change in the player's state shows up without
 * rebuilding the screen.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.HumanSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.SecretNumpadHideProcedure;
import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HumanSelectorGUIScreen extends AbstractContainerScreen<HumanSelectorGUIMenu> {
	/**
	 * This is the same map object as HumanSelectorGUIMenu.guistate, not a copy. Entries written
	 * here can be read through the menu class, and each run of m_7856_ overwrites the previous
	 * screen's buttons under the same keys.
	 */
	private final static HashMap<String, Object> guistate = HumanSelectorGUIMenu.guistate;
	/**
	 * These fields are copied once from the container in the constructor and never reassigned.
	 * entity is not private, and the static nested button classes read it through their screen
	 * reference on every draw.
	 */
	private final Level world;
	private final int x, y, z;
	final Player entity;

	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_debug_gui;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;
	Button button_empty5;
	Button button_empty6;
	Button button_empty7;
	Button button_v;
	Button button_b;
	Button button_a;
	Button button_x;
	Button button_y;
	Button button_ok;

	public HumanSelectorGUIScreen(HumanSelectorGUIMenu container, Inventory inventory, Component text) {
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
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in sequence, so whatever the first call draws lies beneath super's
		// output and whatever m_7025_ draws lies on top of it.
		this.m_7333_(poseStack);
		super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The images are drawn back to front: the tablet, then the splash, then the title image,
		// with an optional decoration last. All offsets are relative to f_97735_ and f_97736_. The
		// tablet at -120, -29 spans 151 by 200, so it reaches 120 pixels to the left of that
		// origin.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/human_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/human_text.png"));
		this.m_93133_(ms, this.f_97735_ - 117, this.f_97736_ - 28, 0, 0, 88, 20, 88, 20);
		
		// The decoration is drawn last so it sits over the tablet's top edge. It starts 22 pixels
		// higher (-51 against -29) and is 42 tall, so its lower 20 pixels overlap the tablet.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Only key 256 is intercepted; every other key goes to the superclass unchanged.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The nine description lines appear only while SecretNumpadHideProcedure returns true. The
		// procedure is called once per line on every frame. Rows are 9 pixels apart (16, 25, 34,
		// 52, 61, 70, 79, 97, 106), but the row-34 line is drawn last, so the draw order is not
		// the top-to-bottom order.
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_the_default_minecraft"), -111, 16, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_experience_with_no_buffs"), -111, 25, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_note_the_mod_is_still_in"), -111, 52, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_beta_and_a_lot_of_things"), -111, 61, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_will_be_different_in_a"), -111, 70, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_proper_release"), -111, 79, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_stay_tuned_and"), -111, 97, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_thanks_for_playing"), -111, 106, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_or_any_drawbacks"), -111, 34, -16777216);
		// This is the one unconditional label, placed under the splash image rather than in the
		// left-hand text column.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_sample_player"), -39, 124, -16777216);
		// The two secret lines reuse rows 16 and 25 of the first two description lines. The text
		// stays readable only while the Show and Hide procedures are not both true.
		if (SecretNumpadShowProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_youve_found_the"), -111, 16, -16777216);
		if (SecretNumpadShowProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.human_selector_gui.label_secret_numpad_yey"), -111, 25, -16777216);
	}

	@Override
	public void m_7856_() {
		// Button positions are computed once here from f_97735_ and f_97736_. If those values
		// change, the buttons move only when this method runs again.
		super.m_7856_();
		// Index 0. The render override only hides the button; the click handler repeats the
		// ShowFarProcedure check, so a click while it is hidden sends nothing.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(0, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// The click handler is empty, so index 1 is never sent, though the button still shares
		// ShowFarProcedure's visibility with the button at the opposite edge (-120 against +267).
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty1"), e -> {
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Index 2, gated by AllowSelectProcedure for both drawing and clicking. It spans x offsets
		// 60 to 115, between the two 35-wide buttons at 24 to 59 and 116 to 151.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_select"), e -> {
			if (AllowSelectProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(2, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Index 3 has no condition. It is built with m_253136_ instead of a subclass, so nothing
		// in this class ever hides it.
		button_debug_gui = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_debug_gui"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(3, x, y, z));
			HumanSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ - 111, this.f_97736_ + 142, 60, 20).m_253136_();
		guistate.put("button:button_debug_gui", button_debug_gui);
		this.m_142416_(button_debug_gui);
		// Index 4, likewise unconditional and always drawn, placed just right of the 60-wide
		// button at -111 (that one ends at -51, this one starts at -48).
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(4, x, y, z));
			HumanSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ - 48, this.f_97736_ + 142, 24, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// Index 5, clickable only while ShowCloseProcedure holds. The button at +116 is drawn
		// under the same condition through CloseRightButton.
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(5, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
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
		// Index 6 is not used; the click handler is empty and drawing is left to
		// CloseRightButton below.
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty4"), e -> {
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new CloseRightButton(this, builder));
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
		// The numpad is a 3 by 3 grid with columns at -83, -57, -31 and rows at 43, 70, 97. This
		// is the top middle cell and sends index 7. Indices 8 to 12 and 15 follow the same
		// pattern, and each is sent only while SecretNumpadShowProcedure is true.
		button_empty5 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty5"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(7, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 57, this.f_97736_ + 43, 18, 20).build(builder -> new NumpadUpButton(this, builder));
		guistate.put("button:button_empty5", button_empty5);
		this.m_142416_(button_empty5);
		// Index 8 sits in the right column of the middle row; the matching left cell sends index 9
		// and the centre cell sends index 15.
		button_empty6 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty6"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(8, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 31, this.f_97736_ + 70, 18, 20).build(builder -> new NumpadRightButton(this, builder));
		guistate.put("button:button_empty6", button_empty6);
		this.m_142416_(button_empty6);
		button_empty7 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty7"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(9, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 70, 18, 20).build(builder -> new NumpadLeftButton(this, builder));
		guistate.put("button:button_empty7", button_empty7);
		this.m_142416_(button_empty7);
		// Index 10 is the bottom middle cell, flanked by index 11 on the left and index 12 on the
		// right.
		button_v = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_v"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(10, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 57, this.f_97736_ + 97, 18, 20).build(builder -> new NumpadDownButton(this, builder));
		guistate.put("button:button_v", button_v);
		this.m_142416_(button_v);
		button_b = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_b"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(11, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 97, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_a = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_a"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(12, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 31, this.f_97736_ + 97, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		// The click handlers for the top-left and top-right cells are empty, so indices 13 and 14
		// are never sent; these two cells are only drawn.
		button_x = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_x"), e -> {
		}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 43, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_x", button_x);
		this.m_142416_(button_x);
		button_y = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_y"), e -> {
		}).m_252987_(this.f_97735_ - 31, this.f_97736_ + 43, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_y", button_y);
		this.m_142416_(button_y);
		// Index 15 is the centre cell of the grid, with index 9 to its left and index 8 to its
		// right.
		button_ok = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_ok"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(15, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 15, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 57, this.f_97736_ + 70, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_ok", button_ok);
		this.m_142416_(button_ok);
	}

	// Button that is only rendered while ShowCloseProcedure allows it
	static class CloseRightButton extends Button {
		/**
		 * The class is static, so it keeps the owning screen to read entity on each draw rather
		 * than capturing it once at construction.
		 */
		final HumanSelectorGUIScreen screen;

		CloseRightButton(HumanSelectorGUIScreen screen, Builder builder) {
			super(builder);
			this.screen = screen;
		}

		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (ShowCloseProcedure.execute(this.screen.entity)) {
				super.m_86412_(ms, gx, gy, ticks);
			}

		}
	}

	// Numpad button that is only rendered while SecretNumpadShowProcedure allows it
	static class NumpadUpButton extends Button {
		/**
		 * The same pattern as CloseRightButton, with SecretNumpadShowProcedure as the condition;
		 * only the class name tells the four numpad variants apart.
		 */
		final HumanSelectorGUIScreen screen;

		NumpadUpButton(HumanSelectorGUIScreen screen, Builder builder) {
			super(builder);
			this.screen = screen;
		}

		/**
		 * This uses the same check as the top-middle click handler in m_7856_, so while the numpad
		 * is hidden the cell neither appears nor sends index 7.
		 */
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (SecretNumpadShowProcedure.execute(this.screen.entity)) {
				super.m_86412_(ms, gx, gy, ticks);
			}

		}
	}

	// Numpad button that is only rendered while SecretNumpadShowProcedure allows it
	static class NumpadRightButton extends Button {
		final HumanSelectorGUIScreen screen;

		NumpadRightButton(HumanSelectorGUIScreen screen, Builder builder) {
			super(builder);
			this.screen = screen;
		}

		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			// This is paired with the index 8 handler; both test SecretNumpadShowProcedure against
			// the same entity.
			if (SecretNumpadShowProcedure.execute(this.screen.entity)) {
				super.m_86412_(ms, gx, gy, ticks);
			}

		}
	}

	// Numpad button that is only rendered while SecretNumpadShowProcedure allows it
	static class NumpadLeftButton extends Button {
		final HumanSelectorGUIScreen screen;

		NumpadLeftButton(HumanSelectorGUIScreen screen, Builder builder) {
			super(builder);
			this.screen = screen;
		}

		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			// This is paired with the index 9 handler, so drawing and clicking change together
			// when the procedure's result flips.
			if (SecretNumpadShowProcedure.execute(this.screen.entity)) {
				super.m_86412_(ms, gx, gy, ticks);
			}

		}
	}

	// Numpad button that is only rendered while SecretNumpadShowProcedure allows it
	static class NumpadDownButton extends Button {
		final HumanSelectorGUIScreen screen;

		NumpadDownButton(HumanSelectorGUIScreen screen, Builder builder) {
			super(builder);
			this.screen = screen;
		}

		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			// This is paired with the index 10 handler in the bottom middle cell; it is called on
			// every frame, like all the other visibility checks.
			if (SecretNumpadShowProcedure.execute(this.screen.entity)) {
				super.m_86412_(ms, gx, gy, ticks);
			}

		}
	}
}
