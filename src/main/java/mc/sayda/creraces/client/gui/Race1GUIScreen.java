/*
 * Shows a race-selection panel over a container menu: a background and border, a three-by-three
 * grid of race portraits, a column of coloured crystal icons with text labels beside them, two
 * arrow buttons and nine portrait buttons. Each portrait, and the button over it, appears only
 * while that race's Show…Procedure returns true, and the procedure is re-checked on every frame
 * and every click. Each click sends a numbered Race1GUIButtonMessage to the server and also runs
 * the same id through handleButtonAction on the client. Every button is also stored in the
 * guistate map that this screen shares with Race1GUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race1GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowDragonbornProcedure;
import mc.sayda.creraces.procedures.ShowDwarfProcedure;
import mc.sayda.creraces.procedures.ShowElementalistProcedure;
import mc.sayda.creraces.procedures.ShowFairiesProcedure;
import mc.sayda.creraces.procedures.ShowGolemProcedure;
import mc.sayda.creraces.procedures.ShowHarpyProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowMermaidProcedure;
import mc.sayda.creraces.procedures.ShowUndeadProcedure;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race1GUIScreen extends AbstractContainerScreen<Race1GUIMenu> {
	/**
	 * Static and taken from Race1GUIMenu, so every open screen writes into the same map; reopening
	 * the screen overwrites the button entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = Race1GUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and passed unchanged into every button message, so the server gets the
	 * same coordinates the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned only in m_7856_, so these stay null until that method runs.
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
	 * The world, coordinates and player all come from the menu, so the container must already
	 * carry them when this screen is built.
	 */
	public Race1GUIScreen(Race1GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166. Every drawing and button position below is an offset from
		// f_97735_ and f_97736_, so the layout stays put relative to that origin if these values
		// change.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Draws in three passes in this order: the backdrop, then the superclass pass (panel, labels
	 * and buttons), then the hover pass, so hover output lands on top of everything else.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Draws back to front: background, border, then the visible race portraits, then the crystal
	 * icons. Later draws cover earlier ones.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Sets up colour and blending for the textured draws that follow. The call after the last
		// draw ends that setup, so any new draw must go between the two.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// The texture is drawn at its full 181 by 220 size with no scaling. Its top-left sits 4
		// pixels left of and 26 pixels above the panel origin.
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// The border is 225 by 264 and sits 21 pixels further left and up than the background (-25
		// against -4, -47 against -26). It therefore frames the background with 21 pixels on the
		// left and top and 23 on the right and bottom.
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// The portraits form a 3x3 grid. The columns are at x +8, +67 and +124, and the rows are
		// at y -20, +49 and +119, each 43 by 43. A hidden race simply leaves its cell empty; the
		// other cells do not move.
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowUndeadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race1.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowDwarfProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race2.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowDragonbornProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race3.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHarpyProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race4.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowFairiesProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race5.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowMermaidProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race6.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowElementalistProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race7.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGolemProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race8.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// Crystal icons run down a column 115 pixels left of the panel, 27 pixels apart (-11, 16,
		// 43, 70, 97, 124). The last one jumps 36 to 160, leaving a gap before it. The labels in
		// m_7027_ use these same y values.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ - 11, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_yellow.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_blue.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_orange.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ - 115, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		// Must run after the last draw and stay last in this method.
		RenderSystem.m_69461_();
	}

	/**
	 * Key 256 is consumed by returning true, so the superclass does not also act on it. Every
	 * other key falls through to the default handling.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closes through the player held by the client, not just this screen object.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Label coordinates carry no f_97735_ or f_97736_ term, yet x -97 lines up 18 pixels right of
	 * the crystals drawn at f_97735_ - 115. They are therefore measured from the same panel
	 * origin. A colour of -1 is opaque white.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The page counter sits at (75, 205), below the grid and between the two arrow buttons.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_page_counter"), 75, 205, -1);
		// Each heading shares its crystal's y value. The paired ability label sits 9 pixels below
		// it, for example passive at -11 and ability at -2, or primary at 16 and ability1 at 25.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_passive"), -97, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_primary"), -97, 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_ability"), -97, -2, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_secondary"), -97, 43, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_ability1"), -97, 25, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_tertiary"), -97, 70, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_ability2"), -97, 52, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_quaternary"), -97, 97, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_ability3"), -97, 79, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_quinary"), -97, 124, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_ability4"), -97, 106, -1);
		// The all label sits beside the last crystal at 160, and the above label sits 9 pixels
		// lower at 169.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_all"), -97, 160, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_above"), -97, 169, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_1_gui.label_ability5"), -97, 133, -1);
	}

	/**
	 * Calling super first lets the superclass set f_97735_ and f_97736_, which every button
	 * position below reads. Buttons must therefore be built here rather than in the constructor.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arrows are 86 by 48 and are cut from an 86 by 96 atlas. The second argument 48
		// shifts to the lower half of the atlas for the hover look. The left arrow starts 24
		// pixels left of the panel and 184 below its top.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Button id 0 goes to the server. The same id then runs locally through
					// handleButtonAction, so client and server both act on the click.
					CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(0, x, y, z));
					Race1GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// The key is "button:" plus the field name. Anything reading guistate must use these exact
		// strings.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// The right arrow is id 1 at x +113. Its 86-pixel width means it reaches to +199, past the
		// 176-pixel panel edge.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(1, x, y, z));
					Race1GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Race selection buttons are only drawn and clickable while their race is shown
		this.imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ - 19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					// The show check is repeated in the click handler because the override below
					// only skips drawing. Without the check, an invisible button would still send
					// id 2 when its area is clicked.
					if (ShowHumanProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(2, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// Skipping super when the race is hidden skips both the image and the hover highlight
			// for that button.
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		// Race buttons are 50 by 64 on a 50 by 128 atlas, with the hover look 64 pixels down. At x
		// +5 a button spans +5 to +55 and covers the 43-pixel portrait drawn at +8 to +51.
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Ids follow grid order from 2 to 10: row by row, left to right. This button is id 3 in
		// the top middle, gated by the same Undead check as portrait race1.
		this.imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ - 19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
					if (ShowUndeadProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(3, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowUndeadProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		// Id 4, top right. Button columns at +5, +63 and +120 sit 3 to 4 pixels left of the
		// portrait columns at +8, +67 and +124.
		this.imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ - 19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
					if (ShowDwarfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(4, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowDwarfProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// Id 5 starts the middle row at y +50, one pixel below the portrait row at +49. The top
		// row is offset the same way: button -19, portrait -20.
		this.imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
					if (ShowDragonbornProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(5, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowDragonbornProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		// Id 6, middle centre. Its check must match the Harpy gate used for portrait race4 in
		// m_7286_.
		this.imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
					if (ShowHarpyProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(6, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowHarpyProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		// Id 7, middle right, paired with portrait race5 and the Fairies check.
		this.imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
					if (ShowFairiesProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(7, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowFairiesProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		// Id 8 opens the bottom row at y +120, one pixel below the portrait row at +119.
		this.imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
					if (ShowMermaidProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(8, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowMermaidProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		// Id 9, bottom centre, paired with portrait race7 and the Elementalist check.
		this.imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
					if (ShowElementalistProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(9, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowElementalistProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// Id 10 is the last race id, bottom right. Adding a race means updating three places in
		// step: the portrait draw in m_7286_, this click check, and the draw override.
		this.imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					if (ShowGolemProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(10, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowGolemProcedure.execute())
					super.m_86412_(ms, mouseX, mouseY, partialTicks);
			}
		};
		// The ninth race button. With the two arrows, eleven buttons are stored in guistate and
		// registered on the screen.
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
