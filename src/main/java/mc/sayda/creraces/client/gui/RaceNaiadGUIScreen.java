/*
 * Draws a water-themed race page with layered textures, translated text rows and four image
 * buttons, and turns clicks into numbered button actions. The constructor copies the world, block
 * position and player from the menu. m_7286_ paints the texture layers and m_7027_ places the
 * text. m_7856_ builds the buttons and records them in a static map shared with the menu. Each
 * click sends a RaceNaiadGUIButtonMessage with an index from 0 to 3 and the block position to the
 * server, and runs handleButtonAction on the client with the same values. Some layers and two
 * buttons depend on procedure results that are checked again on every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceNaiadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectNaiadProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowNaiadProcedure;
import mc.sayda.creraces.world.inventory.RaceNaiadGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceNaiadGUIScreen extends AbstractContainerScreen<RaceNaiadGUIMenu> {
	/**
	 * Static alias of the menu's map, so every instance of this screen and the menu read and write
	 * one HashMap; the four buttons are stored in it under fixed "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = RaceNaiadGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; every click passes these three values, unchanged for
	 * the screen's lifetime, along with the button index.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceNaiadGUIScreen(RaceNaiadGUIMenu container, Inventory inventory, Component text) {
		// Position, world and player are copied once after super, so later drawing and click code
		// never goes back to the container; f_97726_ and f_97727_ are set to 176 and 166 here,
		// replacing any values super assigned.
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
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the super pass and m_7025_ after it, so their output comes before
		// and after everything super draws.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Every layer binds its texture to slot 0 with m_157456_, then calls m_93133_ with an
		// offset from f_97735_/f_97736_ and its width and height given twice. For example, the
		// background is 181x220 at (-4, -26). Call order decides stacking, so later layers are
		// drawn over earlier ones.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_water_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		// The splash and name text appear only while ShowNaiadProcedure.execute() returns true.
		// Because this result is checked on every frame, the layers can appear or vanish without
		// reopening the screen.
		if (ShowNaiadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/naiad_splash.png"));
			this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ + 7, 0, 0, 200, 179, 200, 179);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowNaiadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/naiad_text.png"));
			this.m_93133_(ms, this.f_97735_ + 51, this.f_97736_ - 38, 0, 0, 72, 24, 72, 24);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Three identical 16x16 icons sit at x offset -142 with y offsets 124, -2 and 70. These y
		// values equal the first-row y of the three label groups in m_7027_. The labels start at x
		// -124, two units past the icons' right edge at -126.
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure.execute(entity) is called once per wheel layer, nine times a frame.
		// The three 150x150 frames at (+183, -31) come first, then six 100x100 overlays at (+209,
		// -3) stack in code order.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// The seasonal decoration is issued last, so it covers the title image drawn above where
		// the two overlap (y -65 to -23 against -54 to 6).
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls m_6915_ on f_96541_.f_91074_ and returns true,
		// so super never sees it; every other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// All rows share x -124 and sit 9 apart within a group: the first runs from -2 to 52, the
		// second from 70 to 106, and the third, in its own colour value, from 124 to 169. The
		// calls are not in row order (row5_1 onward comes last), but each row's place depends only
		// on its fixed coordinates.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row1_1"), -124, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row2_1"), -124, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row3_1"), -124, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row4_1"), -124, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row1_2"), -124, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row2_2"), -124, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row3_2"), -124, 88, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row4_2"), -124, 97, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row1_3"), -124, 124, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row2_3"), -124, 133, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row3_3"), -124, 142, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row4_3"), -124, 151, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row5_3"), -124, 160, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row6_3"), -124, 169, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row5_1"), -124, 34, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row6_1"), -124, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row7_1"), -124, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_naiad_gui.label_row5_2"), -124, 106, -13369549);
	}

	@Override
	public void m_7856_() {
		// super.m_7856_ runs first. Every button is then placed from the current
		// f_97735_/f_97736_, so the buttons are created again with fresh positions each time this
		// method runs.
		super.m_7856_();
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Each click sends its index to the server and also runs handleButtonAction locally
			// with identical arguments; the index (0 left arrow, 1 right arrow, 2 traits, 3 info)
			// is the only thing that tells the buttons apart.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(0, x, y, z));
			RaceNaiadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// HashMap.put replaces any button stored under this key by an earlier call, so the map
		// keeps one entry per key.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(1, x, y, z));
			RaceNaiadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			// The override below only skips drawing, and the button is still added through
			// m_142416_. This check repeats the same condition so that a hidden traits button
			// sends no index 2.
			if (ShowNaiadProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(2, x, y, z));
				RaceNaiadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowNaiadProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// Follows the traits button pattern, with both the draw override and the click gated
			// on AllowSelectNaiadProcedure.execute using this screen's player. Its offset of -41
			// places it left of the panel origin.
			if (AllowSelectNaiadProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(3, x, y, z));
				RaceNaiadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelectNaiadProcedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
