/*
 * Draws the harpy race page of a selection screen and turns its four image buttons into numbered
 * actions. The constructor copies the world, coordinates and player from the menu. Drawing then
 * stacks textures relative to the f_97735_/f_97736_ offsets, and some layers appear only when a
 * procedure returns true; m_7027_ adds translated text rows beside the crystal icons. m_7856_
 * builds the buttons, adds them to the screen and records them in the static guistate map shared
 * with RaceHarpyGUIMenu. Each click sends its id and the coordinates to the server and runs the
 * same handler on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceHarpyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect4Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHarpyProcedure;
import mc.sayda.creraces.world.inventory.RaceHarpyGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceHarpyGUIScreen extends AbstractContainerScreen<RaceHarpyGUIMenu> {
	/**
	 * This is the same map object as RaceHarpyGUIMenu.guistate, and it is static, so every
	 * instance of this screen writes into one map; a later put under the same key replaces the
	 * earlier button.
	 */
	private final static HashMap<String, Object> guistate = RaceHarpyGUIMenu.guistate;
	private final Level world;
	/**
	 * These come from the menu and are passed unchanged in every button message and local handler
	 * call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * The buttons are held both here and in guistate; each m_7856_ call replaces all four with new
	 * objects.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceHarpyGUIScreen(RaceHarpyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166, but the art goes past it, e.g. the border is drawn at (-25,
		// -47) with a size of 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_7333_ draws first so that whatever super draws lies on top of it, and
		// m_7025_ runs last so its output is drawn over everything.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each draw passes the same width and height twice, so the whole image is drawn at its own
		// size; anything drawn later in this method covers what was drawn earlier.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// The procedure is called again for each gated layer on every frame, not once per frame.
		if (ShowHarpyProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/harpie_splash.png"));
			this.m_93133_(ms, this.f_97735_ - 10, this.f_97736_ - 69, 0, 0, 200, 250, 200, 250);
		}
		// The title is drawn after the splash and overlaps it, so it lies on top.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowHarpyProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/harpy_text.png"));
			this.m_93133_(ms, this.f_97735_ + 49, this.f_97736_ - 35, 0, 0, 76, 21, 76, 21);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Each crystal spot gets a red bottom first and then a coloured top at the same position;
		// the top must come second to show. The two spots at y -2 and +43 line up with the two
		// label groups.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_top.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		// All eight wheel layers test ShowCloseProcedure separately. The three 150-pixel layers at
		// (+183, -31) come first and the five 100-pixel pieces at (+209, -3) are drawn over them.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// The decoration is the last texture drawn, so it covers the title area it overlaps.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// This goes through the player held by f_96541_ rather than through super. Returning
			// true keeps the key from also reaching super.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every other key gets the default handling.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {

		// The counter sits at y 205, below the 166-pixel panel and under the arrow buttons at
		// +184.
		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_page_counter"),

				73, 205, -1);

		// Text at x -124 starts 2 pixels right of the 16-pixel crystals at x -142 (-142 + 16 =
		// -126). The rows step 9 pixels: -2, 7, 16, 25.
		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row1_1"),

				-124, -2, -13369549);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row2_1"),

				-124, 7, -13369549);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row3_1"),

				-124, 16, -13369549);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row4_1"),

				-124, 25, -13369549);

		// The second group starts at 43, the y of the lower crystal, and runs five rows to 79.
		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row1_2"),

				-124, 43, -52429);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row2_2"),

				-124, 52, -52429);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row3_2"),

				-124, 61, -52429);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row4_2"),

				-124, 70, -52429);

		this.f_96547_.m_92889_(poseStack,

				Component.m_237115_("gui.creraces.race_harpy_gui.label_row5_2"),

				-124, 79, -52429);
	}

	@Override
	public void m_7856_() {
		// super runs first, before the buttons are created and added.
		super.m_7856_();
		// The 86 by 96 texture holds two 86 by 48 frames stacked vertically; the 48 after the u
		// and v offsets is the step down to the second frame.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {

					// The server gets id 0 with the coordinates, and the same action then runs on
					// this client with identical arguments; the ids 0 to 3 must match what the
					// handler expects.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(0, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);

				});
		// Keys are prefixed with "button:" and the button's name.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {

					// This is the same send-then-run pattern as the left arrow, with id 1.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(1, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);

				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// This button has 48 by 20 frames on a 48 by 40 texture.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {

					// The click uses the same check as the draw below, so while the button is
					// hidden a click on its area sends nothing.
					if (ShowHarpyProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(2, x, y, z));
						RaceHarpyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);

					}
				}) {
			// When ShowHarpyProcedure returns false, nothing is drawn for this button in that
			// frame.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHarpyProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {

					// The info button is gated on AllowSelect4Procedure with the player, both for
					// the click here and for drawing below, and sends id 3.
					if (AllowSelect4Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(3, x, y, z));
						RaceHarpyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);

					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect4Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
