/*
 * Builds the client screen for the Oread race menu: it draws stacked texture art around the panel,
 * prints three colored blocks of translated label rows and adds four image buttons. Some art and
 * two of the buttons appear only while ShowOreadProcedure, ShowCloseProcedure,
 * ShowChristmasProcedure or AllowSelect9Procedure return true. Those checks run again on every
 * frame, so what is shown can change while the screen is open. Each button click sends a
 * RaceOreadGUIButtonMessage with the button's id and the menu's x, y, z through
 * CreracesMod.PACKET_HANDLER, then runs handleButtonAction on the client with the same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceOreadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowOreadProcedure;
import mc.sayda.creraces.world.inventory.RaceOreadGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceOreadGUIScreen extends AbstractContainerScreen<RaceOreadGUIMenu> {
	/**
	 * This is the same static map object as RaceOreadGUIMenu.guistate, so buttons stored here can
	 * be read through the menu class; every screen instance shares it, and each m_7856_ run
	 * overwrites the button entries.
	 */
	private final static HashMap<String, Object> guistate = RaceOreadGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * World, position and player are copied from the menu, so each button message carries the same
	 * x, y, z the menu was opened with.
	 */
	public RaceOreadGUIScreen(RaceOreadGUIMenu container, Inventory inventory, Component text) {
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
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_fire_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		// ShowOreadProcedure is called here and again at the title text, and the traits button
		// calls it too, so the splash, the name text and that button show or hide together.
		if (ShowOreadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/oread_splash.png"));
			this.m_93133_(ms, this.f_97735_ + -7, this.f_97736_ + -38, 0, 0, 200, 250, 200, 250);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowOreadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/oread_text.png"));
			this.m_93133_(ms, this.f_97735_ + 46, this.f_97736_ + -34, 0, 0, 72, 20, 72, 20);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystal icons at y -2, 70 and 124 match the first row of each label block
		// drawn in m_7027_; at x -142 with width 16 they end at -126, two pixels left of the
		// labels at -124.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure.execute(entity) is called once for each of the eight wheel layers on
		// every frame. The three 150 by 150 layers at (183, -31) go down first, then the five 100
		// by 100 overlays at (209, -3).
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// Drawn last, at y -65, so the decoration lies over the title drawn at y -54.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The page counter uses color -1, unlike the two colors of the label rows below.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_page_counter"), 75, 205, -1);
		// Rows in a block are 9 apart: the first block covers y -2 to 52 in seven rows. Rows 5 to
		// 7 are written further down, but each label is placed by its own y, so call order does
		// not change layout.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row1_1"), -124, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row2_1"), -124, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row3_1"), -124, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row4_1"), -124, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row1_2"), -124, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row2_2"), -124, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row3_2"), -124, 88, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row4_2"), -124, 97, -13369549);
		// The third block uses -52429, the only color that differs from the first two blocks.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row1_3"), -124, 124, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row2_3"), -124, 133, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row3_3"), -124, 142, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row4_3"), -124, 151, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row5_3"), -124, 160, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row6_3"), -124, 169, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row5_1"), -124, 34, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row6_1"), -124, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row7_1"), -124, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_oread_gui.label_row5_2"), -124, 106, -13369549);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// A button 86 wide and 48 high reads an 86 by 96 atlas; with a texture offset of 48 the
		// atlas holds two 48-high states stacked, and the other three buttons follow the same
		// rule.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The message goes to the server and the same id is also handled on the client
					// at once; the ids are 0 for left, 1 for right, 2 for traits and 3 for info.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(0, x, y, z));
					RaceOreadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored under a "button:" key before being passed to m_142416_, and the other three
		// buttons repeat this pattern.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(1, x, y, z));
					RaceOreadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits button uses id 2, and both its click handler and its draw override check
		// ShowOreadProcedure.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowOreadProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(2, x, y, z));
						RaceOreadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// Skips drawing while the procedure is false; the click handler checks again, so id 2
			// is sent only while the procedure returns true, whether or not the button was drawn.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowOreadProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The info button is 49 wide with a 49 by 40 atlas and uses id 3, gated by
		// AllowSelect9Procedure for the current player rather than by ShowOreadProcedure.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect9Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(3, x, y, z));
						RaceOreadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				// Same gate as the click handler above, so the button is drawn only when a click
				// would send id 3.
				if (AllowSelect9Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
