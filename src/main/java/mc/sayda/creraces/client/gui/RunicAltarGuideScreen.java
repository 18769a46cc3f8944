/*
 * Shows a read-only guide screen for the runic altar: two stone-tablet images side by side, a
 * picture of the altar, columns of translated text on the tablets and a single back button. The
 * constructor copies the block position and player from the menu, the background pass draws the
 * images, the label pass draws the text, and init builds the button. Pressing the button sends a
 * button message with id 0 and the block position to the server and also runs the same message
 * handler on the client straight away.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicAltarGuideButtonMessage;
import mc.sayda.creraces.world.inventory.RunicAltarGuideMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicAltarGuideScreen extends AbstractContainerScreen<RunicAltarGuideMenu> {
	/**
	 * Static map owned by the menu class, so every open guide screen writes into the same map;
	 * each init stores its back button under a fixed key, replacing any earlier entry.
	 */
	private final static HashMap<String, Object> guistate = RunicAltarGuideMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is passed unchanged into every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public RunicAltarGuideScreen(RunicAltarGuideMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size 176 by 166; the base class centres the panel from these, which fixes the left
		// and top offsets that all drawing below is measured from.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Dims the world first, then lets the base class draw the background, widgets and labels, then
	 * draws the tooltip of any hovered item on top; if the dimming came after the base pass it
	 * would cover the panel.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// White shader colour and standard alpha blending, so the textures draw untinted and their
		// transparent pixels show through; blending is switched off again at the end so later
		// drawing is not affected.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Right tablet, 151 by 200, from 33 right and 29 above the panel corner, so it spans x 33
		// to 184; the left tablet spans -84 to 67, so the two share a 34-pixel strip, which the
		// left one covers because it is drawn second.
		this.m_93133_(ms, this.f_97735_ + 33, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + -84, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/runic_altar_image.png"));
		// Altar picture, 103 by 86 at 73,42, ends at 176,128 and so lies wholly inside the right
		// tablet.
		this.m_93133_(ms, this.f_97735_ + 73, this.f_97736_ + 42, 0, 0, 103, 86, 103, 86);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// All text is opaque black: -16777216 is 0xFF000000 as ARGB.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_the_runic_altar"), -48, -20, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_empty"), -111, -2, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_usage"), -75, -2, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_the_runic_altar_is_used"), -75, 7, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_to_make_different_kind"), -75, 16, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_of_things_like_runes"), -75, 25, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_weapons_tools_and_other"), -75, 34, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_things_that_are_to_big"), -75, 43, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_or_special_for_the"), -75, 52, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_crafting_table"), -75, 61, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_setup"), 69, -20, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_put_the_runic_altar"), 69, -11, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_in_the_middle_and"), 69, -2, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_then_place_4_runic"), 69, 7, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_pillars_surrounding"), 69, 16, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_it_as_shown_below"), 69, 25, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_activation"), -75, 79, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_to_use_the_runic_altar"), -75, 88, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_you_need_to_make_sure"), -75, 97, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_empty1"), 159, 25, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_all_the_pillars_are"), -75, 106, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_filled_with_lapis"), -75, 115, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_rightclick_the_bottom"), -75, 124, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_part_of_the_pillar_to"), -75, 133, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_access_the_pillar_gui"), -75, 142, -16777216);
		// This line and the two after it give y 151, 133 and 142; each call carries its own
		// position, so the order of the calls does not change where the lines appear.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_its_rightclicked"), 69, 151, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_the_runic_altar_will"), 69, 133, -16777216);
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_guide.label_only_activate_once"), 69, 142, -16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Back button at -84,178, 55 by 20, just below the tablets, whose bottom edge is at 171
		// (-29 + 200); the action sends id 0 with the position to the server and runs the same
		// handler locally with the client player.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.runic_altar_guide.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicAltarGuideButtonMessage(0, x, y, z));
			RunicAltarGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -84, this.f_97736_ + 178, 55, 20).m_253136_();
		// Registered in the shared map, then added as a widget that is both drawn and clickable.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
