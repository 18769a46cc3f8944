/*
 * Shows a three-panel information screen over a DayFairyInfoGUIMenu, copying its world, block
 * position and player from that menu when constructed. Drawing happens in two layers: m_7286_ lays
 * down three copies of one tablet texture, and m_7027_ writes translated label lines at fixed
 * offsets. m_7856_ builds three buttons, stores each in the menu's static guistate map and
 * registers it with m_142416_. A press that gets past its button's guard sends a
 * DayFairyInfoGUIButtonMessage with an id and the stored x, y, z to the server, then runs
 * handleButtonAction locally with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.DayFairyInfoGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairyInfoGUIScreen extends AbstractContainerScreen<DayFairyInfoGUIMenu> {
	/**
	 * Static and shared with DayFairyInfoGUIMenu, so every instance of this screen writes into one
	 * map; a later m_7856_ call replaces the entries under the same keys instead of adding new
	 * ones.
	 */
	private final static HashMap<String, Object> guistate = DayFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	/**
	 * Package-visible so RightEdgeButton and LeftEdgeButton can pass it to FairyInfoAllowProcedure
	 * each time they draw.
	 */
	final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;

	public DayFairyInfoGUIScreen(DayFairyInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 box set here is smaller than what gets drawn: the tablets start at
		// f_97736_ - 29 and are 200 high, reaching f_97736_ + 171.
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
		// These setup calls and m_69461_ at the end bracket all three draws, so any new draw
		// belongs between them.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// All three tablets use the same path and the 151 by 200 size; their left edges at
		// f_97735_ - 120, + 6 and + 132 are 126 apart, so each overlaps the next by 25 pixels (151
		// - 126).
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_69461_();

	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: m_6915_ is called on f_96541_.f_91074_ and true is returned,
		// so super.m_7933_ never sees it, while every other key goes to super unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Coordinates are fixed, not taken from f_97735_ or f_97736_, and call order does not set
		// placement: label_of_1_hunger is written last yet goes to 33, 34, just below
		// label_away_at_the_cost at 33, 25. Body text uses three columns at x -111, 33 and 159
		// with rows 9 apart starting at y -2; titles sit at y -20.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_passive"), -66,
				-20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_primary_ability"),
				54, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_secondary_ability"),
				176, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_innate"), -111, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_can_fly_but_if_the"),
				-111, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_active"), 33, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_the_fairy_places"),
				33, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_a_light_7_blocks"),
				33, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_away_at_the_cost"),
				33, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_the_fairy_dashes_a"),
				159, 7, -16777216);
		// -16777216 is 0xFF000000, used for every body and title line; the three lines at y -11
		// instead use 0xFFCC0000, 0xFF006600 and 0xFF006699.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_light_talent"), 60,
				-11, -3407872);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_faerie"), -64, -11,
				-16751104);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_unseen_wonder"),
				186, -11, -16750951);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_info_gui.label_few_blocks_forward"), 159, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_while_turning"), 159,
				25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_invisible_for_24s"),
				159, 34, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_info_gui.label_fairy_gets_in_contact"), -111, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_with_either_rain_or"),
				-111, 25, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_info_gui.label_water_their_wings_will"), -111, 34, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_info_gui.label_sag_and_stop_working"), -111, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_until_they_are_dried"),
				-111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_off_using_paper"), -111,
				61, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_active1"), 159, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_of_1_hunger"), 33, 34,
				-16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The back button has no wrapper and no guard, so it is drawn and sends id 0 whatever
		// FairyInfoAllowProcedure returns.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(0, x, y, z));
			DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", this.button_back);
		this.m_142416_(this.button_back);
		// Both buttons given 18, 20 share row f_97736_ + 142, at f_97735_ + 258 and f_97735_ -
		// 111; their wrappers draw them only while FairyInfoAllowProcedure passes, and each lambda
		// repeats that check so a press sends nothing while it fails.
		this.button_empty = new RightEdgeButton(this,
				Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_empty"), e -> {
					if (FairyInfoAllowProcedure.execute(entity)) {
						// The ids 0, 1 and 2 are all that tells the three buttons apart in the
						// message and in handleButtonAction.
						CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(1, x, y, z));
						DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20));
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
		this.button_empty1 = new LeftEdgeButton(this,
				Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_empty1"), e -> {
					if (FairyInfoAllowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(2, x, y, z));
						DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}).m_252987_(this.f_97735_ - 111, this.f_97736_ + 142, 18, 20));
		guistate.put("button:button_empty1", this.button_empty1);
		this.m_142416_(this.button_empty1);
	}

	/**
	 * Draws itself only while FairyInfoAllowProcedure.execute passes for the screen's player; the
	 * check runs on every m_86412_ call, so the button appears or vanishes as that result changes
	 * without rebuilding the screen.
	 */
	static class RightEdgeButton extends Button {
		final DayFairyInfoGUIScreen screen;

		RightEdgeButton(DayFairyInfoGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}

		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (FairyInfoAllowProcedure.execute(screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}

	/**
	 * Same body as RightEdgeButton; the two differ only by name and by where m_7856_ places them.
	 */
	static class LeftEdgeButton extends Button {
		final DayFairyInfoGUIScreen screen;

		LeftEdgeButton(DayFairyInfoGUIScreen screen, Button.Builder builder) {
			super(builder);
			this.screen = screen;
		}

		@Override
		public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
			if (FairyInfoAllowProcedure.execute(screen.entity))
				super.m_86412_(ms, gx, gy, ticks);
		}
	}
}
