/*
 * Client screen for the fairy race page: it draws textures in layers and translated labels around
 * a 176 by 166 container frame, and adds four image buttons. Each button press sends a
 * RaceFairyGUIButtonMessage with its index (0 to 3) and the menu's x, y, z to the server, and also
 * runs RaceFairyGUIButtonMessage.handleButtonAction locally with the same arguments. Several
 * layers and two of the buttons depend on ShowFairiesProcedure, ShowCloseProcedure,
 * ShowChristmasProcedure or AllowSelect5Procedure, which are called again on every frame. Each
 * button is also stored in the guistate map shared with RaceFairyGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect5Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFairiesProcedure;
import mc.sayda.creraces.world.inventory.RaceFairyGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceFairyGUIScreen extends AbstractContainerScreen<RaceFairyGUIMenu> {
	/**
	 * This is the same static HashMap as RaceFairyGUIMenu.guistate, so entries written here can be
	 * read through the menu class and outlive a single screen instance.
	 */
	private final static HashMap<String, Object> guistate = RaceFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu in the constructor and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceFairyGUIScreen(RaceFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The frame size is fixed here, and every texture, label and button below is placed
		// relative to it; many of them extend well past it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * m_7333_ runs first and m_7025_ runs last, so whatever m_7025_ draws sits above both the
	 * background and the superclass output.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The color is set to 1,1,1,1 before any layer is drawn, so every texture below draws
		// without a tint.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Layers paint over earlier ones in call order: background, border, optional splash,
		// title, then the rest. Each call draws the whole PNG at its own size, e.g. the 181 by 220
		// background starts 4 left and 26 above the frame origin.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// Because the condition is checked on each frame, the splash and the fairy text can appear
		// or vanish while the screen stays open.
		if (ShowFairiesProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_splash.png"));
			this.m_93133_(ms, this.f_97735_ - 22, this.f_97736_ - 12, 0, 0, 200, 200, 200, 200);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowFairiesProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_text.png"));
			this.m_93133_(ms, this.f_97735_ + 44, this.f_97736_ - 38, 0, 0, 84, 26, 84, 26);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// The five 16 by 16 crystal icons share x offset -142 and use y offsets -2, 88, 124, 43
		// and 178. These match the first label of each label group in m_7027_, which sits at x
		// -124, 18 to the right of its icon.
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);
		// Eight layers in a row share the ShowCloseProcedure(entity) condition, and each calls it
		// again. The first three are 150 by 150 at (+183, -31); the next five are 100 by 100 at
		// (+209, -3), inset by 26 and 28, so they draw inside the larger ones.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// The decoration starts 65 above the frame, 11 higher than the title, and is drawn last,
		// so it overlaps the title image.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	/**
	 * Key code 256 is handled here by calling m_6915_ on the player held by f_96541_. Returning
	 * true keeps the superclass from also handling it, and any other key goes to the superclass.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Labels use translation keys at frame-relative positions. Within a group the rows are 9 apart
	 * (-2, 7, 16, 25), and each group starts 18 below the last row of the one before (25 to 43, 70
	 * to 88, 106 to 124, 160 to 178). The first three groups share one color and the last two
	 * another.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_page_counter"), 73, 205,
				-1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row1_1"), -124, -2,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row2_1"), -124, 7,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row3_1"), -124, 16,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row4_1"), -124, 25,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row1_2"), -124, 43,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row2_2"), -124, 52,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row3_2"), -124, 61,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row4_2"), -124, 70,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row6_2"), -124, 88,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row7_2"), -124, 97,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row8_2"), -124, 106,
				-13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row1_3"), -124, 124,
				-52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row2_3"), -124, 133,
				-52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row3_3"), -124, 142,
				-52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row4_3"), -124, 151,
				-52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row5_3"), -124, 160,
				-52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row1_4"), -124, 178,
				-52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_fairy_gui.label_row2_4"), -124, 187,
				-52429);
	}

	@Override
	public void m_7856_() {
		// The buttons are built again each time this method runs, and each guistate put replaces
		// the earlier entry under the same key.
		super.m_7856_();
		// The arguments are position, an 86 by 48 size, texture start 0,0, a hover offset of 48
		// and an 86 by 96 atlas, so the lower half of the PNG is the hovered image.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The server is told of the press and the same handler runs on the client at
					// once, so both sides act on index 0.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(0, x, y, z));
					RaceFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					// The right arrow follows the same path as the left one but with index 1.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(1, x, y, z));
					RaceFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits button sits 165 right and 35 above the frame origin, beside the title area.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// The press handler checks ShowFairiesProcedure too, so a press sends nothing
					// and runs nothing while the condition is false.
					if (ShowFairiesProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(2, x, y, z));
						RaceFairyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// The superclass render is skipped while ShowFairiesProcedure is false, so the button
			// is hidden and its press handler is inert at the same time.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFairiesProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// AllowSelect5Procedure(entity) guards both this handler and the render
					// override below, so index 3 is sent only while the button is shown.
					if (AllowSelect5Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(3, x, y, z));
						RaceFairyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect5Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		// The info button is stored and added last, so it is the fourth widget added after the
		// superclass setup.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
