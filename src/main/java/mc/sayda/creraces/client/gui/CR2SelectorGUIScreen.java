/*
 * Builds a container screen over a CR2SelectorGUIMenu, copying its world, coordinates and player
 * at construction. The background layers a tablet, the cr2 title and splash textures and a
 * difficulty strip at offsets from f_97735_ and f_97736_, with an extra decoration when
 * ShowChristmasProcedure returns true. m_7856_ creates six buttons, records each in the map shared
 * with the menu and registers it through m_142416_. Four are tested against ShowFarProcedure or
 * ShowCloseProcedure both at draw time and on click. A click sends a CR2SelectorGUIButtonMessage
 * carrying a button id and the coordinates and then calls handleButtonAction with the same values
 * on this side.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CR2SelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.CR2SelectorGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CR2SelectorGUIScreen extends AbstractContainerScreen<CR2SelectorGUIMenu> {
	/**
	 * Points at the menu's static map, so all screen instances and the menu share it; rebuilding
	 * the buttons replaces the values under the same six "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = CR2SelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public CR2SelectorGUIScreen(CR2SelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// f_97726_ and f_97727_ become 176 and 166, although textures and buttons below extend
		// beyond that, such as the far-right button at f_97735_ + 267.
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
		// Every m_93133_ call is preceded by binding its own texture to slot 0; reordering a bind
		// after its draw would reuse the previous image.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The tablet covers x -120 to +31 and y -29 to +171 relative to f_97735_ and f_97736_; the
		// 144 by 42 title is inset 4 pixels across and 3 down, at (-116, -26).
		this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/cr2_text.png"));
		this.m_93133_(ms, this.f_97735_ - 116, this.f_97736_ - 26, 0, 0, 144, 42, 144, 42);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/cr2_splash.png"));
		// Starting at x -3, the splash overlaps the tablet between -3 and +31 and covers that part
		// since it is drawn afterwards.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_0.png"));
		this.m_93133_(ms, this.f_97735_ - 111, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);

		// Evaluated on each call; the decoration at y -51 with height 42 ends at -9, overlapping
		// the tablet's top 20 pixels and drawn over them.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256 this calls m_6915_ on f_96541_.f_91074_ and returns true, so the
		// superclass never receives that key; all other keys go to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The five body lines use x -111 and go down in 9-pixel steps from y 16 to 52, while the
		// sixth label sits at (6, 133).
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_this_is_custom_race_2s"), -111, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_template_follow_the"), -111, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_guide_provided_in_the"), -111, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_discord_server_to_set"), -111, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_one_up"), -111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_info"), 6, 133, -16777216);
	}

	@Override
	public void m_7856_() {
		// On every call the buttons are created anew, placed from f_97735_ and f_97736_ as they
		// stand after the superclass call.
		super.m_7856_();
		// Far-left, id 0, spanning x -120 to -90; the handler repeats FarLeftButton's
		// ShowFarProcedure test, so clicks do nothing while it is false.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				// Sending comes before the local handleButtonAction call, which reuses the same id
				// and coordinates so both sides act on one click.
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(0, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 30, 20).build(builder -> new FarLeftButton(this, builder));
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty1"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(1, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new CloseLeftButton(this, builder));
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Select, id 2, runs with no procedure test and is built with m_253136_ instead of a gated
		// subclass.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_select"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(2, x, y, z));
			CR2SelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Far-right sends id 3 and close-right id 4, so ids follow creation order rather than
		// position on screen.
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty2"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(3, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new FarRightButton(this, builder));
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(4, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new CloseRightButton(this, builder));
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty4"), e -> {

		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}

	/*
			Button that is only drawn while the procedure allows it, checked every render tick.
	 */
	static class FarLeftButton extends Button {
		/**
		 * Stored so each draw reads screen.entity at that moment; m_7856_ passes the screen in
		 * through the builder callback.
		 */
		final CR2SelectorGUIScreen screen;

		FarLeftButton(CR2SelectorGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}

		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			// The superclass call is skipped while ShowFarProcedure is false, leaving this button
			// undrawn; the click handler in m_7856_ performs the same test.
			if (ShowFarProcedure.execute(screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}

	/*
			Button that is only drawn while the procedure allows it, checked every render tick.
	 */
	static class CloseLeftButton extends Button {
		final CR2SelectorGUIScreen screen;

		CloseLeftButton(CR2SelectorGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}

		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (ShowCloseProcedure.execute(screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}

	/*
			Button that is only drawn while the procedure allows it, checked every render tick.
	 */
	static class FarRightButton extends Button {
		final CR2SelectorGUIScreen screen;

		FarRightButton(CR2SelectorGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}

		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (ShowFarProcedure.execute(screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}

	/*
			Button that is only drawn while the procedure allows it, checked every render tick.
	 */
	static class CloseRightButton extends Button {
		final CR2SelectorGUIScreen screen;

		CloseRightButton(CR2SelectorGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}

		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (ShowCloseProcedure.execute(screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}
}
