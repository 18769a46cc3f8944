/*
 * Shows a page of nine race portraits in a three-by-three grid, with a column of colored crystal
 * icons, text labels and two arrow buttons; each portrait and its button are drawn only while the
 * matching Show procedure returns true. The constructor copies the world, position and player from
 * Race2GUIMenu. Each button callback sends those coordinates with a numeric id in a
 * Race2GUIButtonMessage to the server, then runs handleButtonAction on the client with the same
 * arguments. Every button is also stored in the static guistate map shared with the menu, and the
 * procedures are asked again on every frame and every click.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race2GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowGiantProcedure;
import mc.sayda.creraces.procedures.ShowIxiesProcedure;
import mc.sayda.creraces.procedures.ShowKitsuneProcedure;
import mc.sayda.creraces.procedures.ShowNymphsProcedure;
import mc.sayda.creraces.procedures.ShowOrcProcedure;
import mc.sayda.creraces.procedures.ShowTrollProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The screen's own size is 176 by 166, but most textures, labels and buttons are placed at
 * negative or larger offsets from its corner, so the visible layout reaches well outside that box.
 */
public class Race2GUIScreen extends AbstractContainerScreen<Race2GUIMenu> {
	/**
	 * This is the menu's static map itself, not a per-screen map, so the entries put in m_7856_
	 * are shared by every open instance and replace the previous screen's entries under the same
	 * keys.
	 */
	private final static HashMap<String, Object> guistate = Race2GUIMenu.guistate;
	private final Level world;
	/**
	 * These are sent unchanged in every button message; the screen never reads or changes them
	 * itself.
	 */
	private final int x, y, z;
	/**
	 * Passed to handleButtonAction so the client runs the same action that the packet asks the
	 * server to run.
	 */
	private final Player entity;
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
	 * The fields are read from the container before any widget exists, because the button lambdas
	 * built later in m_7856_ capture x, y, z and entity.
	 */
	public Race2GUIScreen(Race2GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The call order matters: m_7333_ comes first so that the superclass drawing lands on top of
	 * it, and m_7025_ comes last so that it draws over everything else.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Layers go from back to front: background, then border, then any visible portraits, then the
	 * crystal column. Every position is an offset from f_97735_ and f_97736_, and each draw passes
	 * the full texture size as both the drawn area and the texture size.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The background is 181 by 220, drawn 4 pixels left of and 26 above the screen corner.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		// The border is 225 by 264, drawn at minus 25 and minus 47. It is drawn after the
		// background, so it covers the background's edges.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// Portrait columns sit at plus 8, 67 and 124 and rows at minus 20, 49 and 119. Each
		// portrait is 43 pixels square, and it lies inside the 50 by 64 selection button placed 3
		// or 4 pixels up and to the left of it.
		if (ShowNymphsProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race9.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGiantProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race11.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowElfProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race12.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowVeloxProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race13.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowIxiesProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race14.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowTrollProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race15.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowOrcProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race16.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowKitsuneProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race17.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// The six crystals share x minus 115 and step 27 pixels down from y minus 11 (minus 11,
		// 16, 43, 70, 97, 124). The last crystal breaks the step and sits at 160, lined up with
		// the label_all text.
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
		// This closes the RenderSystem calls made at the top of the method, so every draw in the
		// method falls between them.
		RenderSystem.m_69461_();
	}

	/**
	 * Returning true for key 256 stops the key from reaching the superclass. Every other key is
	 * passed on unchanged.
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
	 * Label coordinates are relative to the screen's corner, not absolute, which is why negative x
	 * values place text left of the 176-wide box.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The page counter sits at y 205, between the two arrow buttons at y 184, which are 48
		// tall.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_page_counter"), 75, 205, -1);
		// Each ability label sits 9 pixels below the heading for the same crystal. For example,
		// label_ability at minus 2 falls under label_passive at minus 11, and label_ability5 at
		// 133 falls under label_quinary at 124.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_ability"), -97, -2, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_ability1"), -97, 25, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_ability2"), -97, 52, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_ability3"), -97, 79, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_ability4"), -97, 106, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_ability5"), -97, 133, -1);
		// The heading rows match the crystal rows drawn in m_7286_ (minus 11, 16, 43, 70, 97,
		// 124), and x minus 97 starts just right of the 16-pixel crystals at minus 115.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_passive"), -97, -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_primary"), -97, 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_secondary"), -97, 43, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_tertiary"), -97, 70, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_quaternary"), -97, 97, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_quinary"), -97, 124, -1);
		// label_all shares y 160 with the last crystal, and label_above follows 9 pixels lower as
		// its second line.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_all"), -97, 160, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_2_gui.label_above"), -97, 169, -1);
	}

	/**
	 * Button positions are computed from f_97735_ and f_97736_ at this point, after
	 * super.m_7856_() has run, so they follow the screen's placement each time it is rebuilt.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arrow texture is 86 by 96, twice the 48-pixel button height, and the 48 before the
		// texture is the vertical shift between its two stacked frames.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Button ids are 0 and 1 for the arrows and 2 to 10 for the portraits in grid
					// order, left to right and then top to bottom. The server side must read the
					// same numbers.
					CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(0, x, y, z));
					// The same action also runs locally, right after the packet is sent, with the
					// same id and coordinates.
					Race2GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Keys are "button:" followed by the field name, which lets other code that holds guistate
		// find this widget.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(1, x, y, z));
					Race2GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Selection buttons are 50 by 64, with a 128-high texture holding two 64-pixel frames.
		// Their columns sit at plus 5, 63 and 120 and their rows at minus 19, 50 and 120.
		this.imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ + -19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					// The check is repeated here because hiding the button only skips drawing it.
					// A click on the hidden area would otherwise still send id 2.
					if (ShowNymphsProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(2, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// Drawing happens only while ShowNymphsProcedure returns true. The check runs every
			// frame, so the button can appear or vanish while the screen stays open.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowNymphsProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Same pattern as the first portrait: the same condition decides both drawing and
		// clicking, and only the condition, id and position change.
		this.imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + -19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
					if (ShowBeastmenProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(3, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		this.imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + -19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
					if (ShowGiantProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(4, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowGiantProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// The second row begins here, 69 pixels below the first (minus 19 to 50), matching the
		// portrait row step from minus 20 to 49.
		this.imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
					if (ShowElfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(5, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowElfProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		this.imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
					if (ShowVeloxProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(6, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowVeloxProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		this.imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
					if (ShowIxiesProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(7, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowIxiesProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		// The third row is 70 pixels lower, at 120, while the portraits in that row sit at 119.
		this.imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
					if (ShowTrollProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(8, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowTrollProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		this.imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
					if (ShowOrcProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(9, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowOrcProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// The last cell, bottom right, sends id 10. It shares its column with the other plus 120
		// buttons and its row with the other 120 buttons.
		this.imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					if (ShowKitsuneProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(10, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
					}
				}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowKitsuneProcedure.execute()) {
					super.m_86412_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		// Each button is registered right after it is stored in guistate, so every widget in the
		// map is also one the screen draws and passes input to.
		this.m_142416_(imagebutton_selection_icon8);
	}
}
