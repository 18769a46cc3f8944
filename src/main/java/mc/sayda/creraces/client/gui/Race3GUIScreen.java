/*
 * Builds the screen for a Race3GUIMenu container: it draws a 3-by-3 grid of race icons, a column
 * of crystal icons with text labels, and two arrow buttons. A Show procedure decides whether each
 * grid slot appears. The same procedure gates the slot's drawn icon, the button's own drawing and
 * the button's click. A click sends a Race3GUIButtonMessage with the button's id (0 to 10) and the
 * container's x, y, z to the server, then runs Race3GUIButtonMessage.handleButtonAction locally
 * with the same values. Every button is also stored in the static guistate map shared with
 * Race3GUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race3GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowGoblinProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowRatkinProcedure;
import mc.sayda.creraces.procedures.ShowSlimeProcedure;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race3GUIScreen extends AbstractContainerScreen<Race3GUIMenu> {
	/**
	 * Static, so every instance of this screen writes into the one map held by Race3GUIMenu; a
	 * later m_7856_ call replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = Race3GUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and sent unchanged with every button message and every local
	 * handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Kept as fields so m_7856_ can store each in guistate; the arrows carry ids 0 and 1, and
	 * imagebutton_selection_icon through imagebutton_selection_icon8 carry ids 2 through 10 in
	 * that order.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon1;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon3;
	ImageButton imagebutton_selection_icon4;
	ImageButton imagebutton_selection_icon5;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon7;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Takes world, coordinates and player from the container rather than from the inventory
	 * argument, so they are whatever the menu holds when this screen is built.
	 */
	public Race3GUIScreen(Race3GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed values; the drawing below also uses negative offsets such as -25 and -115, which
		// place content to the left of and above f_97735_ and f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The three calls keep this order, with m_7333_ before the superclass call and m_7025_
		// after it, all with the same mouse position.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The first region at offset (-4, -26) spans 181 by 220 and ends at (177, 194). The border
		// at (-25, -47) spans 225 by 264 and ends at (200, 217), so it reaches 21 units beyond the
		// first region on the left and top and 23 on the right and bottom.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// Each grid icon is drawn only when the procedure that gates the matching button returns
		// true. Icon columns sit at x 8, 67 and 124 and rows at y -20, 49 and 119, each 43 square,
		// so they stay aligned with the buttons placed at x 5, 63, 120 and y -19, 50, 120.
		if (ShowRatkinProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race18.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowSlimeProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race19.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGoblinProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race20.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}
		// The six lower slots all use ShowHumanProcedure and the same race0.png, so they appear or
		// vanish together; the procedure is called once per slot on every call of this method.
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// Crystal icons form a column at x -115, stepping 27 per row from -11 to 124, with the
		// last one at 160 after a gap of 36. The labels in m_7027_ reuse these y values.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + -11, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_yellow.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_blue.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_orange.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		// Last call of this method, issued after every texture above, whether or not any grid slot
		// was drawn.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and reported as consumed by returning true, so the
		// superclass never receives it; every other key falls through with its original arguments.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Unlike the textures in m_7286_, these coordinates have no f_97735_ or f_97736_ term;
		// colour -1 sets every bit of the int. The page counter at x 75 lies in the gap between
		// the left arrow, which ends at -24 + 86 = 62, and the right arrow, which starts at 113.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_ability"), -97, -2, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_ability1"), -97, 25, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_ability2"), -97, 52, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_ability3"), -97, 79, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_ability4"), -97, 106, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_ability5"), -97, 133, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_passive"), -97, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_all"), -97, 160, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_above"), -97, 169, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_primary"), -97, 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_secondary"), -97, 43, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_tertiary"), -97, 70, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_quaternary"), -97, 97, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_3_gui.label_quinary"), -97, 124, -1);
	}

	@Override
	public void m_7856_() {
		// The superclass call runs first so f_97735_ and f_97736_ hold their current values. Each
		// button's position is fixed from them here and stays until this method runs again.
		super.m_7856_();
		// The arrow sheet is 86 by 96, which holds two 48-high frames stacked, and the 48 passed
		// before the path is the offset to the second frame. The click sends id 0 to the server
		// and then applies the same id locally.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(0, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each button is stored in guistate under "button:" plus its field name, then passed to
		// m_142416_; the right arrow repeats this with id 1.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(1, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Selection buttons are 50 by 64 on a 50 by 128 sheet, which holds two 64-high frames. The
		// anonymous subclass skips drawing when the procedure is false, and the click handler
		// repeats the check, so a hidden button stays registered but sends nothing.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			if (ShowRatkinProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(2, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowRatkinProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Same pattern as the first selection button, gated by ShowSlimeProcedure and sending id 3
		// from the top-middle slot.
		imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
			if (ShowSlimeProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(3, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowSlimeProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		// Top-right slot, gated by ShowGoblinProcedure and sending id 4.
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowGoblinProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(4, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowGoblinProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// The six buttons from here on share ShowHumanProcedure as their gate and send ids 5
		// through 10 in row order, matching the six race0.png slots drawn in m_7286_.
		imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(5, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(6, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(7, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		// Bottom row starts at y 120, one unit below the row of icons drawn at 119.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(8, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(9, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// Last grid slot at (120, 120), bottom right, sending id 10.
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(10, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
