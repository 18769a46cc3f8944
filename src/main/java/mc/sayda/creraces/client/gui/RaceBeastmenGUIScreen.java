/*
 * Draws the beastmen selection page: a panel with four race10 icons, two large arrow buttons and
 * four selection buttons over the icons. The constructor copies the world, block position and
 * player from the menu. The icons, the race title text and the selection buttons are shown only
 * while ShowBeastmenProcedure holds, and the decoration only while ShowChristmasProcedure holds.
 * Every click sends its id (0 to 5) with x, y, z to the server and runs the same handler locally,
 * and each button is stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceBeastmenGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceBeastmenGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceBeastmenGUIScreen extends AbstractContainerScreen<RaceBeastmenGUIMenu> {
	/**
	 * This is the menu's own map, so the "button:<field name>" entries put in m_7856_ are visible
	 * to the menu; re-init replaces them.
	 */
	private final static HashMap<String, Object> guistate = RaceBeastmenGUIMenu.guistate;
	private final Level world;
	/**
	 * Taken from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	public RaceBeastmenGUIScreen(RaceBeastmenGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A 176x166 box sets the origin that every offset below is measured from.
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
		// Painted first, under everything else; the border follows so it covers the background's
		// edges.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// The four 43x43 icons sit at (23,-6), (105,-6), (23,102) and (105,102), each under a
		// 50x64 selection button. For example, the icon at x 23 spans 23 to 66, inside the button
		// spanning 20 to 70.
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		}
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
			this.m_93133_(ms, this.f_97735_ + 105, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		}
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		}
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
			this.m_93133_(ms, this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		}
		// The title texture is drawn after the icons, so it covers them wherever they overlap.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/beastmen_text.png"));
			this.m_93133_(ms, this.f_97735_ + 26, this.f_97736_ - 35, 0, 0, 119, 21, 119, 21);
		}
		// Drawn last of the textures, so the decoration sits over the title area.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 triggers the player call and returns true so super does not also handle it;
		// other keys go to the default handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The position is relative to the container origin; this is the only text label on the
		// page.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_beastmen_gui.label_page_counter"), 70, 205, -1);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arrow atlas is 86x96, two stacked 48 px frames, with the hover frame at v 48. The
		// left arrow sends id 0 and the right arrow sends id 1; neither is gated.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(0, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(1, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The four selection buttons send ids 2 to 5 in the order icon, icon2, icon6, icon8.
		// Clicks are checked again because a button hidden by its render override stays registered
		// and can still be clicked.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(2, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Drawing is skipped entirely while ShowBeastmenProcedure is false, leaving only the
			// background icons, which use the same check.
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Top-right slot, id 3, matching the icon at 105,-6.
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(3, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// Bottom-left slot, id 4, matching the icon at 23,102.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(4, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		// Bottom-right slot, id 5, matching the icon at 105,102.
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(5, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_86412_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
