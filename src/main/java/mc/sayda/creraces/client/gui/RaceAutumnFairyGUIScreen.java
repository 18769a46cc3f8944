/*
 * Draws the autumn fairy race page: layered panel textures, a column of crystal icons with
 * translated text rows beside them, and two image buttons. The constructor copies the world, block
 * position and player from the menu. The background pass paints textures in order, so later ones
 * cover earlier ones. A set of wheel layers is shown only while ShowCloseProcedure holds for the
 * player, and a decoration only while ShowChristmasProcedure holds. Each button click sends its id
 * with the stored x, y, z to the server, runs the same handler locally, and is registered in the
 * menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceAutumnFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAutumnFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceAutumnFairyGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceAutumnFairyGUIScreen extends AbstractContainerScreen<RaceAutumnFairyGUIMenu> {
	/**
	 * This is the same map object the menu class holds, so buttons put here under "button:<field
	 * name>" keys can be found from the menu side; each re-init overwrites the same keys with the
	 * new button objects.
	 */
	private final static HashMap<String, Object> guistate = RaceAutumnFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and never changed; all three are passed with every button message
	 * so both sides act on the same position.
	 */
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_info_button;
	ImageButton imagebutton_traits_button;

	public RaceAutumnFairyGUIScreen(RaceAutumnFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A 176x166 box sets the origin f_97735_/f_97736_ that every offset below is measured
		// from; many textures fall outside it, e.g. the border at -25,-47 spans 225x264.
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
		// The shader colour is reset to 1,1,1,1 so the textures draw untinted. Each blit below
		// passes width and height equal to the texture size, so the whole image is drawn once.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_autumn_bg.png"));
		// The arguments are x, y, u=0, v=0, drawn width, drawn height, texture width and texture
		// height.
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// Drawn after the background so it lies over it; at -25,-47 with 225x264 it extends 21 px
		// past the 181x220 background (at -4,-26) on the left and top.
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/autumn_fairy_splash.png"));
		// The splash comes after the title, so where the two overlap the splash covers the title.
		this.m_93133_(ms, this.f_97735_ - 19, this.f_97736_ - 37, 0, 0, 175, 275, 175, 275);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84, 26);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// The crystal column sits at x-142 and is 16 px wide, so it ends at -126; the text rows
		// start at -124, 2 px to its right. The crystal y values -2, 43, 88 and 124 match label
		// rows below.
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);
		// Each wheel layer re-evaluates the same ShowCloseProcedure check. The three 150x150
		// layers at +183,-31 are painted first, then five 100x100 overlays at +209,-3 in the order
		// listed.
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
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 triggers the player call and returns true, so super never also handles that
		// key; every other key falls through to the default handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates are relative to the container origin, so x -124 lands left of the
		// panel beside the crystals. Rows step 9 px, and each group starts at a crystal's y. The
		// first two groups use colour -13369549 and the last two use -52429.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_1"), -124, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_1"), -124, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_1"), -124, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_1"), -124, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_2"), -124, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_2"), -124, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_2"), -124, 61, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_2"), -124, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_3"), -124, 88, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_3"), -124, 97, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_3"), -124, 106, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_3"), -124, 115, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row5_3"), -124, 124, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_4"), -124, 142, -52429);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_4"), -124, 151, -52429);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// ImageButton takes x, y, width, height, u, v, hover offset, texture, texture width and
		// texture height. The 49x40 atlas stacks two 20 px frames, and the offset of 20 selects
		// the lower frame on hover.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The check is repeated on click because the render override below only hides the
			// button; it stays registered and can still receive clicks while the procedure is
			// false.
			if (AllowSelectAutumnFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceAutumnFairyGUIButtonMessage(0, x, y, z));
				// The same id 0 is handled on the client right after the packet is sent, so the
				// local side does not wait for the server.
				RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// This skips all drawing of the button, hover frame included, while
			// AllowSelectAutumnFairyProcedure is false.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelectAutumnFairyProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
		// The traits button has no condition and is always drawn and clickable; it sends id 1. At
		// +165 it sits right of the 176-wide panel box, opposite the info button at -41.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceAutumnFairyGUIButtonMessage(1, x, y, z));
			RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
	}
}
