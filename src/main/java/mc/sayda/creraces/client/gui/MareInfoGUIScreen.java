/*
 * Shows a read-only info screen for the mare as three side-by-side stone tablet panels filled with
 * translated text labels, plus one back button. The constructor copies the world, position and
 * player from the MareInfoGUIMenu. m_7286_ draws the panels, m_7027_ draws the labels over them,
 * and m_7856_ builds the back button. That button both sends a MareInfoGUIButtonMessage to the
 * server and runs the same handler on the client. The static guistate map is the menu's own map,
 * so the button stored in it is also reachable through MareInfoGUIMenu.guistate.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareInfoGUIButtonMessage;
import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareInfoGUIScreen extends AbstractContainerScreen<MareInfoGUIMenu> {
	/**
	 * This is the menu's static map itself, not a copy, so every screen instance and the menu
	 * share one map. A newly opened screen overwrites the previous "button:button_back" entry.
	 */
	private final static HashMap<String, Object> guistate = MareInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public MareInfoGUIScreen(MareInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 size is set here, before m_7856_ runs, so the superclass can derive
		// f_97735_ and f_97736_ from it. The panels and labels still reach well past this box; the
		// left tablet, for example, starts 120 pixels left of f_97735_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		// The order matters: whatever m_7333_ draws ends up beneath the superclass output, and
		// m_7025_ runs last so its output lies on top.
		this.m_7333_(poseStack);
		super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resetting the four colour components to 1 keeps earlier draws from tinting the tablet
		// texture. The state set by m_69478_ and m_69453_ is switched back off by m_69461_ after
		// the three panels.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Three 151x200 panels are drawn at x offsets 132, 6 and -120, each 29 pixels above
		// f_97736_. They cover -120..30, 6..156 and 132..282, so neighbours overlap by 25 pixels
		// and the strip is 403 pixels wide. The whole 151x200 texture is used, so there is no
		// scaling or tiling.
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + -120, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the client player's m_6915_ is called and true is
		// returned, so the superclass never sees it. Every other key falls through to the
		// superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates use the same origin as the panel offsets. x = -111 is 9 pixels inside
		// the left panel at -120, while 33 and 159 are 27 pixels inside the middle (6) and right
		// (132) panels. Lines step 9 pixels down. Each string is a translation key, so the visible
		// text comes from the language files, not this class.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_passive"), -66, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_primary_ability"), 54, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_secondary_ability"), 177, -20, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_empty"), -111, -2, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_innate"), -111, -2, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_has_only_6"), -111, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_hearts_a_width_of_05"), -111, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_but_this_only_applies_if"), -111, 61, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_also_has"), -111, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_weakness_i_and_hunger_ii"), -111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_projectile_hits_a"), 33, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_projectile_if_the"), 33, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_shoots_a"), 33, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_over_the_entity_the"), 159, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_takes_control"), 159, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_active"), 33, -2, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_entity_the_mare_will"), 33, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_entitys_body"), 33, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_cooldown"), 33, 70, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_active1"), 159, -2, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_it_at_the_speed_of"), 159, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_80_ticks"), 33, 79, -16777216);
		// The three heading labels use their own colour values instead of the -16777216 shared by
		// the body text.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_haunting"), -68, -11, -16751104);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_umbral_invasion"), 54, -11, -3407872);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_mind_seize"), 195, -11, -16750951);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_user_is_currently"), 159, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_inside_of_controlling"), 159, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_0_ticks_toggleable"), 159, 88, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_cooldown1"), 159, 79, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_4_1"), 159, 52, -11579212);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_smaller_is_faster"), 159, 61, -10066330);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_invade_the_target"), 33, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_empty1"), 204, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_isnt_inside"), -111, 70, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_a_body_of_an_entity"), -111, 79, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.mare_info_gui.label_and_a_height_of_06"), -111, 25, -16777216);
	}

	@Override
	public void m_7856_() {
		// super.m_7856_ runs first so f_97735_ and f_97736_ are current before the button is
		// positioned from them. The button sits at y 178, just below the left panel, which ends at
		// -29 + 200 = 171.
		super.m_7856_();
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.mare_info_gui.button_back"), e -> {
			// Button id 0 goes to the server, and the same handler runs locally for the client
			// player with the menu's coordinates, so the client acts without waiting for the
			// server.
			CreracesMod.PACKET_HANDLER.sendToServer(new MareInfoGUIButtonMessage(0, x, y, z));
			MareInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
