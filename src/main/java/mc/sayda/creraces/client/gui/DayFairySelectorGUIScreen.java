/*
 * Shows a selection screen over a DayFairySelectorGUIMenu, copying the world, block position and
 * player from that menu. m_7286_ layers up to five textures, one of them only when
 * ShowChristmasProcedure.execute() returns true, and m_7027_ writes ten label lines in a single
 * column. m_7856_ builds one select button that is drawn and acts only while
 * AllowSelectLightFairyProcedure.execute passes for the player; a press sends a
 * DayFairySelectorGUIButtonMessage with id 0 and x, y, z to the server, then runs
 * handleButtonAction locally with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.DayFairySelectorGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairySelectorGUIScreen extends AbstractContainerScreen<DayFairySelectorGUIMenu> {
	/**
	 * Static and taken from DayFairySelectorGUIMenu, so all instances of this screen share one
	 * map, and a rebuild overwrites the same key.
	 */
	private final static HashMap<String, Object> guistate = DayFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	/**
	 * Package-visible because DayFairySelectorGUIScreenSelectButton reads it on every draw to
	 * decide whether to show itself.
	 */
	final Player entity;
	Button button_select;

	public DayFairySelectorGUIScreen(DayFairySelectorGUIMenu container, Inventory inventory, Component text) {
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
		// Draw order sets the overlap: the 151-wide tablet spans x -120 to 31 from f_97735_, and
		// the 200-wide splash drawn after it starts at -12, so it lies over the tablet's right 43
		// pixels; the 126 by 63 title image at -111 then goes over the tablet.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/light_fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 12, this.f_97736_ - 29, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/light_fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ - 111, this.f_97736_ - 29, 0, 0, 126, 63, 126, 63);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ - 111, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// The decoration starts at f_97736_ - 51 and is 42 high, ending at -9, so its lower 20
		// rows overlap the tablet that starts at -29; keeping it before m_69461_ gives it the same
		// setup as the other draws.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();

	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed after m_6915_ on f_96541_.f_91074_ and returns true; every
		// other key reaches super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// All lines share x -111 with rows 9 apart, but call order is not row order:
		// label_goes_down is written ninth yet takes y 70, right after label_weakened_when_the_sun
		// at 61, and the second paragraph starts at 88, leaving row 79 empty.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_the_light_fairies"),
				-111, 25, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_adapted_themselves_to"), -111, 34, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_depend_highly_on_the_sun"), -111, 43, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_mening_theyll_be_very"), -111, 52, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_weakened_when_the_sun"), -111, 61, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_the_light_fairies1"), -111, 88, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_specialises_themselves"), -111, 97, -16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_on_bringing_light_to_the"), -111, 106, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_goes_down"), -111, 70,
				-16777216);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_world_using_light_orbs"), -111, 115, -16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The lambda repeats the AllowSelectLightFairyProcedure check that also gates drawing, so
		// a press while it fails sends no message.
		this.button_select = new DayFairySelectorGUIScreenSelectButton(this,
				Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_selector_gui.button_select"), e -> {
					if (AllowSelectLightFairyProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DayFairySelectorGUIButtonMessage(0, x, y, z));
						DayFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20));
		guistate.put("button:button_select", this.button_select);
		this.m_142416_(this.button_select);
	}
}
