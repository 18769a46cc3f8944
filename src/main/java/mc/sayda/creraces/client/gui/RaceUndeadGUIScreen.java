/*
 * A client-side container screen built from a RaceUndeadGUIMenu: it copies the menu's world,
 * coordinates and player, stacks textures in a fixed order, writes translation-keyed labels, and
 * adds four image buttons. Several layers and two buttons depend on ShowUndeadProcedure,
 * ShowCloseProcedure, AllowSelect1Procedure or ShowChristmasProcedure, which are called again on
 * each pass, so what shows follows current state without rebuilding the screen. Each button click
 * sends a RaceUndeadGUIButtonMessage with an index from 0 to 3 and the stored coordinates to the
 * server, and runs the same handler locally. Buttons are also stored in the guistate map shared
 * with the menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceUndeadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect1Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowUndeadProcedure;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceUndeadGUIScreen extends AbstractContainerScreen<RaceUndeadGUIMenu> {
	/**
	 * This is the same static map object as RaceUndeadGUIMenu.guistate, so buttons put here are
	 * visible through the menu's map; because it is static, each new screen overwrites the entries
	 * left by the one before.
	 */
	private final static HashMap<String, Object> guistate = RaceUndeadGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and passed unchanged in every button message, so both
	 * handlers get the position the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceUndeadGUIScreen(RaceUndeadGUIMenu container, Inventory inventory, Component text) {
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
		// m_7333_ runs before the superclass pass and m_7025_ after it; swapping the order changes
		// which output ends up on top.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The three RenderSystem calls here are paired with m_69461_ at the end of the method, so
		// an early return added between them would skip that call.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();

		// Each layer binds a texture to slot 0 and then calls m_93133_ with an offset from
		// f_97735_ and f_97736_, two zeros, and its width and height given twice (181 and 220
		// here).
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// Later layers go over earlier ones: this 225 by 264 border is bound after the 181 by 220
		// background and starts 21 further left and up.
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		// The splash, the title text below and the traits button all use this same check, so they
		// appear and disappear together.
		if (ShowUndeadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/undead_splash.png"));
			this.m_93133_(ms, this.f_97735_ + 15, this.f_97736_ - 10, 0, 0, 141, 199, 141, 199);
		}

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		if (ShowUndeadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/undead_text.png"));
			this.m_93133_(ms, this.f_97735_ + 44, this.f_97736_ - 35, 0, 0, 86, 20, 86, 20);
		}

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// The five crystal rows sit at y offsets -2, 34, 61, 88 and 115, the same y values as the
		// first label of each row group in m_7027_.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 34, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);

		// Same position as crystal_red_bot above and bound after it, so this texture is layered
		// over it at (-142, -2).
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_top.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 115, 0, 0, 16, 16, 16, 16);

		// Each of the nine wheel layers makes its own ShowCloseProcedure call; the first three are
		// 150 by 150 at (183, -31), the other six are 100 by 100 starting 26 right and 28 down
		// from them, and all stack in bind order.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"));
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

		// Bound last before the closing RenderSystem call, so this 151 by 42 decoration sits above
		// the title texture.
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
			// Returning true here keeps the superclass from also handling key 256.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// All other keys go to the superclass unchanged.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_page_counter"), 73, 205, -1);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_1"), -124, -2, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_1"), -124, 7, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row3_1"), -124, 16, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_2"), -124, 34, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_2"), -124, 43, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_3"), -124, 61, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_3"), -124, 70, -13369549);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_4"), -124, 88, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_4"), -124, 97, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_5"), -124, 115, -52429);
		f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_5"), -124, 124, -52429);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Texture height 96 is twice the button height 48 and the step after the two zeros is 48,
		// so the atlas holds two 48-high frames; the traits and info buttons follow the same
		// pattern with 20 and 40.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The message goes to the server and handleButtonAction also runs here with
					// the same index 0, so client and server both act on the click.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(0, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored in the shared map before m_142416_ registers the button with the screen.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(1, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// The click guard repeats the render check below, so while the button is
					// hidden, a click at its position sends nothing.
					if (ShowUndeadProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(2, x, y, z));
						RaceUndeadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowUndeadProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Index 3 is sent only while AllowSelect1Procedure allows it for this player; the same
		// check hides the button in its render override.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect1Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(3, x, y, z));
						RaceUndeadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect1Procedure.execute(entity)) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
