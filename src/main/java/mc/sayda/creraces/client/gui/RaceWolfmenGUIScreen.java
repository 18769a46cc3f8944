/*
 * Builds the wolfmen race-selection panel. The constructor copies the world, coordinates and
 * player from the menu. m_7856_ creates four image buttons and registers them in the guistate map
 * shared with RaceWolfmenGUIMenu; m_7286_ layers textures behind them, and m_7027_ draws sixteen
 * translated text lines. Several layers and two buttons depend on procedure checks that run again
 * on each call, so what shows can change while the screen is open. Each active button click sends
 * a RaceWolfmenGUIButtonMessage to the server and also calls handleButtonAction locally, with the
 * same id and coordinates.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceWolfmenGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect10Procedure;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceWolfmenGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceWolfmenGUIScreen extends AbstractContainerScreen<RaceWolfmenGUIMenu> {
	/**
	 * Static map taken from the menu class, so all instances of this screen share it with the
	 * menu. m_7856_ writes each button under a "button:" key, replacing the earlier entry every
	 * time it runs.
	 */
	private final static HashMap<String, Object> guistate = RaceWolfmenGUIMenu.guistate;
	private final Level world;
	/**
	 * Coordinates copied from the menu; this class only forwards them unchanged in each button
	 * message and handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceWolfmenGUIScreen(RaceWolfmenGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 176 by 166, but the textures in m_7286_ are placed by offsets from
		// f_97735_ and f_97736_, so many layers reach well past this size.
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
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Draw order sets the overlap. The 181 by 220 background at (-4, -26) goes first, then the
		// 225 by 264 border at (-25, -47) goes over it. The border reaches 21 px further left and
		// up, and 23 px further right and down (-25 + 225 = 200 against -4 + 181 = 177).
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// ShowBeastmenProcedure is asked here for the splash and asked again for the text drawn
		// after the title; each layer appears only when its call returns true.
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/beastmen_splash.png"));
			this.m_93133_(ms, this.f_97735_ + -17, this.f_97736_ + -3, 0, 0, 200, 180, 200, 180);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/beastmen_text.png"));
			this.m_93133_(ms, this.f_97735_ + 26, this.f_97736_ + -35, 0, 0, 119, 21, 119, 21);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystal icons sit at x -142 with y -2, 43 and 97. These are the same y values
		// that start the three label groups in m_7027_, so each icon heads one group, and moving
		// an icon means moving its labels too.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// Each of the eight wheel layers makes its own ShowCloseProcedure call with the player,
		// and later draws cover earlier ones. Three 150 by 150 frames go at (183, -31), then five
		// 100 by 100 overlays at (209, -3), which sit 26 px right of and 28 px below the frames'
		// corner.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// The decoration is drawn last so it lies over the title, starting at y -65, above the
		// title's -54.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ on the client player and returning true,
		// so super never receives it; all other codes fall through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Positions are relative to the panel. Rows step by 9 px, and the three groups start at y
		// -2, 43 and 97 at x -124, which is 2 px right of the 16 px crystal icons (-142 + 16 =
		// -126). The third group passes a different colour int than the first two.
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_page_counter"), 75.0F, 205.0F, -1);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row1_1"), -124.0F, -2.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row2_1"), -124.0F, 7.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row3_1"), -124.0F, 16.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row4_1"), -124.0F, 25.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row1_2"), -124.0F, 43.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row2_2"), -124.0F, 52.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row3_2"), -124.0F, 61.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row4_2"), -124.0F, 70.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row5_2"), -124.0F, 79.0F, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row1_3"), -124.0F, 97.0F, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row2_3"), -124.0F, 106.0F, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row3_3"), -124.0F, 115.0F, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row4_3"), -124.0F, 124.0F, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row5_3"), -124.0F, 133.0F, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row6_3"), -124.0F, 142.0F, -52429);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each texture is twice the button height (86 by 96 for a 48 px button), and the third
		// int, 48, is the vertical step between the two stacked images.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Id 0 goes to the server and to the local handleButtonAction in the same
					// click, so both sides react; ids 1 to 3 follow the same pattern below.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(0, x, y, z));
					RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(1, x, y, z));
					RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// The click does nothing unless ShowBeastmenProcedure passes, which matches
					// the draw override below. The button stays added either way, just hidden and
					// inert.
					if (ShowBeastmenProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(2, x, y, z));
						RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// Drawing is skipped whenever the procedure returns false, checked on every call.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// Unlike the traits button, this one gates both the click (id 3) and the
					// drawing on AllowSelect10Procedure with the player.
					if (AllowSelect10Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(3, x, y, z));
						RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect10Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
