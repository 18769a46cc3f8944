/*
 * Draws a selection panel over RaceDragonbornGUIMenu by layering background, border, splash,
 * title, difficulty, crystal and wheel images, then text labels, and adds four image buttons. The
 * constructor copies the world, block coordinates and player from the menu, and m_7856_ places the
 * buttons relative to the panel origin fields f_97735_ and f_97736_. Some layers and two of the
 * buttons appear only while ShowDragonbornProcedure, ShowCloseProcedure, ShowChristmasProcedure or
 * AllowSelect3Procedure return true, and these checks run again on every draw. A button click
 * sends a RaceDragonbornGUIButtonMessage with that button's id, 0 to 3, to the server and also
 * runs the same handler on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDragonbornGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect3Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDragonbornProcedure;
import mc.sayda.creraces.world.inventory.RaceDragonbornGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDragonbornGUIScreen extends AbstractContainerScreen<RaceDragonbornGUIMenu> {
	/**
	 * The map is static and is the menu's own guistate, so it is shared with
	 * RaceDragonbornGUIMenu; m_7856_ writes the four buttons under "button:" keys, and each later
	 * run replaces those same entries.
	 */
	private final static HashMap<String, Object> guistate = RaceDragonbornGUIMenu.guistate;
	private final Level world;
	/**
	 * The coordinates come from the container and are passed unchanged into every button message
	 * and local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceDragonbornGUIScreen(RaceDragonbornGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after super() so the menu's values stay 176 by 166, yet many images and labels sit
		// outside that box at negative offsets, for example the crystals at -142.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order is fixed: m_7333_ runs before the superclass pass and m_7025_ after it, so
		// whatever m_7025_ draws lies on top of the rest.
		m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each image below is drawn at an offset from f_97735_ and f_97736_, starting at 0,0 of
		// its image, with the last four numbers repeating a single width and height pair.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// Drawing order is layer order: the 181 by 220 background goes first and the 225 by 264
		// border is laid over it, so moving a pair of calls changes which image covers which.
		m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		if (ShowDragonbornProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dragonborn_splash.png"));
			m_93133_(ms, this.f_97735_ - 22, this.f_97736_ - 12, 0, 0, 200, 200, 200, 200);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowDragonbornProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dragonborn_text.png"));
			m_93133_(ms, this.f_97735_ + 13, this.f_97736_ - 35, 0, 0, 145, 20, 145, 20);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"));
		m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_top.png"));
		m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is called eight separate times per draw: three 150 by 150 layers at
		// +183, -31, then five 100 by 100 wheel layers at +209, -3, each drawn over the one
		// before.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
			m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
			m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
			m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
			m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"));
			m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"));
			m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// Drawn last at -65, above the title at -54, so the decoration covers any overlap with the
		// title.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_page_counter"), 73, 205, -1);
		// Rows step 9 apart and the three groups start at y -2, 43 and 97, the same offsets the
		// crystals use in m_7286_; x -124 lies just right of the 16-wide crystals at -142, which
		// end at -126. The first two groups share one color value and the third uses another.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row1_1"), -124, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row2_1"), -124, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row3_1"), -124, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row4_1"), -124, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row1_2"), -124, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row2_2"), -124, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row3_2"), -124, 61, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row4_2"), -124, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row5_2"), -124, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row1_3"), -124, 97, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row2_3"), -124, 106, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row3_3"), -124, 115, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row4_3"), -124, 124, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row5_3"), -124, 133, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row6_3"), -124, 142, -52429);
	}

	@Override
	public void m_7856_() {
		// The superclass runs first, then the buttons are created from f_97735_ and f_97736_ as
		// they stand at that moment.
		super.m_7856_();
		// The button is 86 by 48 and its image is 86 by 96, holding two frames with the second 48
		// pixels down; the left arrow spans x -24 to 62 and the right one 113 to 199, with the
		// difficulty image at 41 to 134 between them.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message goes to the server first and the same action id then runs locally with
			// the client player, so both sides handle id 0.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(0, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(1, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The click and the draw override both test ShowDragonbornProcedure, so while it is false
		// the button is neither drawn nor sends anything, though it stays registered through
		// m_142416_.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			if (ShowDragonbornProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(2, x, y, z));
				RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDragonbornProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Same gating as the traits button, but with AllowSelect3Procedure on the player; the
		// button is 49 wide with an image 40 tall holding two 20-high frames.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect3Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(3, x, y, z));
				RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect3Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		// Stored under a fixed key, so a later m_7856_ run replaces this entry with the new button
		// instead of adding another.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
