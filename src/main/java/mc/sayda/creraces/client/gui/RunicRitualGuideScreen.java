/*
 * Shows a static guide page: two stone tablet images side by side, a picture, and translated text
 * lines, plus one back button. The constructor copies the block position and player from the menu.
 * Each frame draws the background art, then the labels. Initialisation builds the button, stores
 * it in the menu's shared guistate map and registers it. A click sends button id 0 with the
 * position to the server and also runs the same action locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicRitualGuideButtonMessage;
import mc.sayda.creraces.world.inventory.RunicRitualGuideMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicRitualGuideScreen extends AbstractContainerScreen<RunicRitualGuideMenu> {
	/**
	 * This is the same static map object as RunicRitualGuideMenu.guistate, so every instance of
	 * this screen writes into one map, and each init replaces the button stored under its key.
	 */
	private final static HashMap<String, Object> guistate = RunicRitualGuideMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public RunicRitualGuideScreen(RunicRitualGuideMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This sets a nominal 176 by 166 area, but the artwork and labels placed from its corner
		// reach well past it, to the left (-84) and above (-29).
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_7333_ draws first so it sits beneath, the superclass pass draws the
		// art and labels, and m_7025_ draws last, on top.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resetting the shader colour to 1,1,1,1 keeps earlier draws from tinting these images;
		// blending stays on until m_69461_ at the end.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Width and height equal the 151 by 200 texture size, so the whole tablet is drawn
		// unscaled across x +33..+184 and y -29..+171.
		this.m_93133_(ms, this.f_97735_ + 33, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The same tablet shifted to x -84 covers -84..+67, overlapping the right one between +33
		// and +67.
		this.m_93133_(ms, this.f_97735_ - 84, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/runic_ritual_image.png"));
		// The 103 by 115 picture fills +72..+175 across and +47..+162 down on the right tablet,
		// below the right-hand text.
		this.m_93133_(ms, this.f_97735_ + 72, this.f_97736_ + 47, 0, 0, 103, 115, 103, 115);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed by calling m_6915_ on the f_91074_ of f_96541_ and returning true,
		// so the superclass never sees it; all other keys pass through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Labels use the same corner as the art: x -75 falls inside the left tablet and x 69
		// inside the right. The colour -16777216 is 0xFF000000. Only y sets a label's vertical
		// place, so call order is irrelevant; subtitle1 at y -2 sits above row1 at 7 though it is
		// drawn later.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_title"), -48,
				-20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row1"), -75, 7,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row2"), -75, 16,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row3"), -75, 25,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle1"), -75, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row4"), -75, 34,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row5"), -75, 43,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row6"), -75, 52,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row7"), -75, 79,
				-16777216);
		// Subtitle2 at y 70 opens a gap after row6 at 52. The rows then step by 9 to row14 at 142,
		// still above the tablet bottom at 171.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle2"), -75, 70,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row8"), -75, 88,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row9"), -75, 97,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row10"), -75, 106,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row11"), -75, 115,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row12"), -75, 124,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row13"), -75, 133,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row14"), -75, 142,
				-16777216);
		// The right column starts level with the title at y -20 and ends with row20 at 34, clear
		// of the picture that starts at 47.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle3"), 69, -20,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row15"), 69, -11,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row16"), 69, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row17"), 69, 7,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row18"), 69, 16,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row19"), 69, 25,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row20"), 69, 34,
				-16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_back = Button
				.m_253074_(Component.m_237115_("gui.creraces.runic_ritual_guide.button_back"),
						e -> {
					// The packet and the local call carry the same id 0 and stored position, so
					// the action runs on both sides.
					CreracesMod.PACKET_HANDLER.sendToServer(new RunicRitualGuideButtonMessage(0, x, y, z));
					RunicRitualGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
				})
				.m_252987_(this.f_97735_ - 84, this.f_97736_ + 178, 56, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
