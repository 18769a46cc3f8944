/*
 * Draws a selection page for the dark fairy race on the client: a stone tablet backdrop with
 * splash art, a title image, a difficulty badge and an optional seasonal decoration, followed by
 * twelve lines of translated lore and one Select button. The world, block coordinates and player
 * are copied from the menu at construction and later sent with the button press. Both the button's
 * visibility and its click depend on AllowSelectDarkFairyProcedure for this player, checked again
 * on every draw and every press. A permitted press sends message id 0 to the server and runs the
 * same handler locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDarkFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairySelectorGUIScreen extends AbstractContainerScreen<NightFairySelectorGUIMenu> {
	/**
	 * The map is a static map owned by the menu class, so the button stored in m_7856_ can also be
	 * reached through NightFairySelectorGUIMenu.guistate.
	 */
	private final static HashMap<String, Object> guistate = NightFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_select;

	public NightFairySelectorGUIScreen(NightFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the frame to 176 by 166. Most of the art below is placed at negative offsets from
		// f_97735_ and f_97736_, so it reaches left of and above this frame.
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
		// All four colour factors are 1, so the textures below draw untinted. m_69461_ after the
		// last image closes this setup.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Every blit passes the same size as both region and texture size, so each image is drawn
		// whole at native scale. The tablet spans x -120 to 31 and y -29 to 171 from the frame
		// corner, and later images layer over it in draw order.
		this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dark_fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ - 38, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/night_fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ - 111, this.f_97736_ - 29, 0, 0, 126, 63, 126, 63);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		// The badge at y+151 is 12 pixels tall and ends at 163, so it stays inside the tablet,
		// which ends at 171.
		this.m_93133_(ms, this.f_97735_ - 111, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);

		// It is drawn last so it lies on top. At y-51 with height 42 it ends at y-9, which covers
		// the tablet's top 20 pixels.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key code. Returning true keeps the superclass from handling the
		// key too.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Positions are relative to the frame corner, and x -111 matches the title image's left
		// edge. Lines step 9 pixels from 25 to 79, leave one line empty at 88, and resume at 97
		// for the second paragraph. -16777216 is 0xFF000000.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies"), -111, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_adapted_themselves_to"), -111, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_being_in_the_dark_while"), -111, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_only_depending_on_the"), -111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_light_from_the_moon_this"), -111, 61, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_makes_them_very_sensitive"), -111, 70, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_to_the_suns_uvrays"), -111, 79, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies1"), -111, 97, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_specialises_themselves"), -111, 106, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_on_bringing_darkness_to"), -111, 115, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_world_using_dark"), -111, 124, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_orbs"), -111, 133, -16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The permission check is repeated at click time. The hidden button stays in the widget
		// list, so a press on its area while the check fails sends nothing.
		this.button_select = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_selector_gui.button_select"), e -> {
			if (AllowSelectDarkFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairySelectorGUIButtonMessage(0, x, y, z));
				// The local call mirrors the server message, with the same id 0 and coordinates.
				NightFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelectDarkFairyProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		});
		// Each call of m_7856_ replaces this entry with the newly built button.
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
	}
}
