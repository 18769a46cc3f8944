/*
 * Builds the client-side screen for the goblin race selection page, drawing layered textures and
 * translated labels and adding four image buttons. The constructor copies the world, block
 * position and player from the RaceGoblinGUIMenu container. m_7286_ and m_7027_ draw textures and
 * labels on each frame, and m_7856_ creates the buttons. Some of the drawing and two buttons are
 * gated by procedure calls that run again on every frame. Each button click sends a
 * RaceGoblinGUIButtonMessage with ids 0 to 3 to the server and also runs the same handler locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGoblinGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect20Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowGoblinProcedure;
import mc.sayda.creraces.world.inventory.RaceGoblinGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGoblinGUIScreen extends AbstractContainerScreen<RaceGoblinGUIMenu> {
	/**
	 * Refers to the same static map as RaceGoblinGUIMenu.guistate, so every open instance of this
	 * screen writes into one shared map.
	 */
	private final static HashMap<String, Object> guistate = RaceGoblinGUIMenu.guistate;
	/**
	 * Taken from the container in the constructor; the button lambdas pass these values into each
	 * message and into the local handler call.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned in m_7856_; until that method runs, these four fields are null.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceGoblinGUIScreen(RaceGoblinGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed at 176 and 166; every drawing and button position below is an offset from f_97735_
		// and f_97736_, not from the screen edge.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_7333_ first, then the superclass m_86412_, then m_7025_, so the calls run in that
	 * fixed order on every frame.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float par1, int par2, int par3) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The three frame textures are drawn one after another, each at its full size: 181x220,
		// then 225x264, then 188x60. The last four numbers of each m_93133_ call repeat one width
		// and height pair.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		// ShowGoblinProcedure is called again for each gated block and for the traits button, so
		// these checks are repeated every frame rather than read from a cached value.
		if (ShowGoblinProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/goblin_splash.png"));
			this.m_93133_(ms, this.f_97735_ + -15, this.f_97736_ + -13, 0, 0, 200, 200, 200, 200);
		}
		if (ShowGoblinProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/goblin_text.png"));
			this.m_93133_(ms, this.f_97735_ + 46, this.f_97736_ + -39, 0, 0, 80, 25, 80, 25);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystals sit at x -142 and are 16 wide, so they end at -126, two pixels left
		// of the labels at -124. Their y values of -2, 43 and 106 match the first label row of
		// each group in m_7027_.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// Each of the eight wheel layers calls ShowCloseProcedure with the player on its own. The
		// 150-sized layers share the origin 183,-31, while the 100-sized ones start at 209,-3,
		// which is 26 pixels further along each axis.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// Drawn last in this method, after the frame and wheel textures, and only when
		// ShowChristmasProcedure returns true.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	/**
	 * Returns true for key 256 so the superclass does not also handle it; all other keys go to the
	 * superclass.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Label rows are nine pixels apart inside each group: -2 to 25, 43 to 88, and 106 to 124. The
	 * first two groups use one colour value and the third uses another, while the page counter
	 * uses -1.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_page_counter"), 70.0F, 205.0F, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row1_1"), -124.0F, -2.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row2_1"), -124.0F, 7.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row3_1"), -124.0F, 16.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row4_1"), -124.0F, 25.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row1_2"), -124.0F, 43.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row2_2"), -124.0F, 52.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row3_2"), -124.0F, 61.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row4_2"), -124.0F, 70.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row5_2"), -124.0F, 79.0F, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row1_3"), -124.0F, 106.0F, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row2_3"), -124.0F, 115.0F, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row3_3"), -124.0F, 124.0F, -52429);
		// Called last but placed at y 88, just below row5_2 at 79, so the on-screen order follows
		// the y values rather than the order of the calls.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_goblin_gui.label_row6_2"), -124.0F, 88.0F, -13369549);
	}

	/**
	 * Each button is built, stored in guistate under "button:" plus its field name, then passed to
	 * m_142416_. A second call to this method replaces the map entries.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The ImageButton atlas is 86x96, holding two 48-high frames stacked vertically; the 48
		// offset picks the lower one.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(0, x, y, z));
					// After sending the packet, the same action id is applied on the client right
					// away with the same coordinates.
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(1, x, y, z));
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The click handler checks the same ShowGoblinProcedure condition that the overridden draw
		// below uses, so while the button is hidden a click sends nothing.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowGoblinProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(2, x, y, z));
						RaceGoblinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// Skips drawing entirely when the condition is false; the button stays registered, and
			// only the lambda's own check stops its action.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowGoblinProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Gated by AllowSelect20Procedure with the player, in both the click handler and the draw
		// override, in the same way as the traits button but with id 3.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect20Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(3, x, y, z));
						RaceGoblinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect20Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		// Stored and registered after the anonymous subclass is built, so the map holds the
		// overriding instance.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
