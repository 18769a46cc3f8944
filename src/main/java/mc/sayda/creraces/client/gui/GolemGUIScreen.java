/*
 * Shows a skill screen on the client. It draws a wide panel with a splash image and a small side
 * image, a column of four skill buttons plus an inert fifth, each level value to its button's
 * right, and the total skill points below the panel. Clicking a skill button sends its id and the
 * menu's x, y, z to the server, then runs the same id through the message's local handler. Buttons
 * are also saved in the menu's shared state map. The level values and the total are re-read from
 * the player on every label pass.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.GolemGUIButtonMessage;
import mc.sayda.creraces.procedures.FullSkillPointsValueProcedure;
import mc.sayda.creraces.procedures.Skill1LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill2LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill3LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill4LevelValueProcedure;
import mc.sayda.creraces.world.inventory.GolemGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GolemGUIScreen extends AbstractContainerScreen<GolemGUIMenu> {
	/**
	 * This map belongs to the menu class. Each init overwrites the "button:<name>" entries from
	 * any earlier init.
	 */
	private final static HashMap<String, Object> guistate = GolemGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_defense;
	Button button_strength;
	Button button_agility;
	Button button_health;
	Button button_empty;

	public GolemGUIScreen(GolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background draw passes these fields as both the draw size and the texture size.
		// Changing them therefore changes the size at which golem_gui.png is assumed to be and
		// drawn.
		this.f_97726_ = 276;
		this.f_97727_ = 166;
	}

	/**
	 * This texture is created once statically, while the other two images are built anew on each
	 * background pass.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/golem_gui.png");

	/**
	 * The first call paints beneath what super draws, and the last runs afterwards, so it ends up
	 * on top.
	 */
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
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/golem_splash_half.png"));
		// The splash is 200 square and starts 16 left of and 47 above the panel origin, so it
		// extends past both edges. It is drawn after the panel and covers it wherever they
		// overlap.
		this.m_93133_(ms, this.f_97735_ + -16, this.f_97736_ + -47, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/gui_ex_l.png"));
		this.m_93133_(ms, this.f_97735_ + -29, this.f_97736_ + 16, 0, 0, 32, 32, 32, 32);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 runs the client player's call and returns true, so super never receives it.
		// Other keys fall through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.golem_gui.label_golem_tablet"), 177, 9, -12829636);
		// This label and the total at (2, 169) both sit at y 169, three pixels below the 166-high
		// panel.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.golem_gui.label_250_500_1000_2000"), 128, 169, -1);
		this.f_96547_.m_92883_(poseStack, FullSkillPointsValueProcedure.execute(entity), 2, 169, -1);
		// Values at x 250 lie just right of the buttons, which end at 173 + 72 = 245, and 7 pixels
		// below each button's top. Skill1 at 32 sits beside strength at 25, Skill2 at 59 beside
		// defense at 52, Skill3 at 86 beside health at 79, and Skill4 at 113 beside agility at
		// 106. The skill5 label at 140 sits beside the empty button at 133.
		this.f_96547_.m_92883_(poseStack, Skill1LevelValueProcedure.execute(entity), 250, 32, -12829636);
		this.f_96547_.m_92883_(poseStack, Skill2LevelValueProcedure.execute(entity), 250, 59, -12829636);
		this.f_96547_.m_92883_(poseStack, Skill3LevelValueProcedure.execute(entity), 250, 86, -12829636);
		this.f_96547_.m_92883_(poseStack, Skill4LevelValueProcedure.execute(entity), 250, 113, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.golem_gui.label_core"), -26, 7, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.golem_gui.label_skill5"), 250, 140, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids do not follow screen order. From top to bottom the buttons are strength 1, defense
		// 0, health 3 and agility 2, so match ids by button, not position. Each click sends to the
		// server first, then runs the id locally.
		button_defense = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_defense"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(0, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 52, 72, 20).m_253136_();
		guistate.put("button:button_defense", button_defense);
		this.m_142416_(button_defense);
		button_strength = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_strength"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(1, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 25, 72, 20).m_253136_();
		guistate.put("button:button_strength", button_strength);
		this.m_142416_(button_strength);
		button_agility = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_agility"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(2, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 106, 72, 20).m_253136_();
		guistate.put("button:button_agility", button_agility);
		this.m_142416_(button_agility);
		button_health = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_health"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(3, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 79, 72, 20).m_253136_();
		guistate.put("button:button_health", button_health);
		this.m_142416_(button_health);
		// This handler is empty, so the fifth slot sends nothing.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
