/*
 * Client-side container screen that shows three stone-tablet panels side by side, each holding a
 * heading, a title and several pre-split lines of translated text, plus a back button and two edge
 * buttons. The constructor copies the menu's position and player, and m_7856_ then creates the
 * buttons. Each click sends its id with those coordinates to the server and runs the same handler
 * locally. The two edge buttons share one condition, FairyInfoAllowProcedure on the player. It
 * gates both whether their click sends anything and, through the nested LeftEdgeButton and
 * RightEdgeButton classes, whether they are drawn.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.NightFairyInfoGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairyInfoGUIScreen extends AbstractContainerScreen<NightFairyInfoGUIMenu> {

	private final static HashMap<String, Object> guistate = NightFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	/**
	 * Read by the nested LeftEdgeButton and RightEdgeButton through their screen reference each
	 * time they draw.
	 */
	final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;

	public NightFairyInfoGUIScreen(NightFairyInfoGUIMenu container, Inventory inventory, Component text) {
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
		// The same 151 by 200 texture is drawn three times at x offsets 132, 6 and -120, so the
		// panels are 126 pixels apart and each overlaps its neighbour by 151 - 126 = 25 pixels.
		// Because they are drawn right to left, the panel further left is on top in each overlap,
		// and all three start 29 pixels above f_97736_.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + -120, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by calling m_6915_ on f_96541_.f_91074_; any other code goes to
		// the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Labels form three columns over the panels, with body text starting at x -111, 33 and
		// 159, headings at y -20, titles at -11, and body lines stepping down 9 pixels from -2, so
		// the left column's last line sits at 61. Each line is its own translation key, so
		// lengthening a text means splitting it across more keys and rows.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_passive"), -66, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_primary_ability"), 54, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_secondary_ability"), 176, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_innate"), -111, -2, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_can_fly_but_if_the"), -111, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_active"), 33, -2, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_the_fairy_summons"), 33, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_a_cloud_of_miasma"), 33, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_blinding_all_nearby"), 33, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_the_fairy_dashes_a"), 159, 7, -16777216);
		// Title lines use their own colours, and their x positions (61, -64, 186) do not line up
		// with the body columns.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_dark_talent"), 61, -11, -3407872);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_faerie"), -64, -11, -16751104);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_unseen_wonder"), 186, -11, -16750951);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_few_blocks_forward"), 159, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_while_turning"), 159, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_invisible_for_24s"), 159, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_fairy_gets_in_contact"), -111, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_with_either_rain_or"), -111, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_water_their_wings_will"), -111, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_sag_and_stop_working"), -111, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_until_they_are_dried"), -111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_off_using_paper"), -111, 61, -16777216);
		// label_active1 is the right column's counterpart of label_active and shares its y of -2.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_active1"), 159, -2, -16777216);
		// These continue the middle column at y 34, 43 and 52, below the line at 25.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_entities_for_10_sec"), 33, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_at_the_cost_of_2"), 33, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_hunger"), 33, 52, -16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The back button (id 0) sends unconditionally. Its y of 178 is 7 pixels below the panels'
		// bottom edge at -29 + 200 = 171.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(0, x, y, z));
			NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		// The subclass only skips drawing, so a click while FairyInfoAllowProcedure is false still
		// reaches this lambda. This check is what stops it sending id 1 or running the handler.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_empty"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(1, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -111, this.f_97736_ + 142, 18, 20)
				.build(builder -> new LeftEdgeButton(this, builder));
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		this.button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_empty1"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(2, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20)
				.build(builder -> new RightEdgeButton(this, builder));
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}

	/**
	 * Draws only while FairyInfoAllowProcedure holds for the screen's player. Because the check
	 * runs on every draw call, the button appears or disappears as soon as that result changes,
	 * without rebuilding the screen.
	 */
	static class LeftEdgeButton extends Button {
		final NightFairyInfoGUIScreen screen;

		LeftEdgeButton(NightFairyInfoGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}


		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (FairyInfoAllowProcedure.execute(this.screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}

	/**
	 * Same draw-time check as LeftEdgeButton, kept as its own class and used for the right-hand
	 * button with id 2.
	 */
	static class RightEdgeButton extends Button {
		final NightFairyInfoGUIScreen screen;

		RightEdgeButton(NightFairyInfoGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}


		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (FairyInfoAllowProcedure.execute(this.screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}
}
