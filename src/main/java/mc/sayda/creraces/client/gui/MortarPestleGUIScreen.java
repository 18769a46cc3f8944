/*
 * Builds the client-side mortar and pestle screen over a MortarPestleGUIMenu, using the world,
 * block position and player copied from that menu. Each frame it draws the background, then the
 * 64x64 overlays chosen by two grinding procedures that are queried with the world and position.
 * Its single grind button sends id 0 and the position to the server, and also runs
 * MortarPestleGUIButtonMessage.handleButtonAction on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MortarPestleGUIButtonMessage;
import mc.sayda.creraces.procedures.GrindingReturnFalseProcedure;
import mc.sayda.creraces.procedures.GrindingReturnTrueProcedure;
import mc.sayda.creraces.world.inventory.MortarPestleGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MortarPestleGUIScreen extends AbstractContainerScreen<MortarPestleGUIMenu> {
	private static final HashMap<String, Object> guistate = MortarPestleGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_grind;

	public MortarPestleGUIScreen(MortarPestleGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are reused as the size of the background draw, so the whole 176x166
		// texture is drawn starting at f_97735_, f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Built once for the class and shared by every instance, whereas the two overlays build new
	 * ResourceLocation objects on every draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/mortar_pestle_gui.png");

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

		// Both checks draw into the same 64x64 area at (+51, +7): the left image when
		// GrindingReturnTrueProcedure passes and the right image when GrindingReturnFalseProcedure
		// passes. If both pass, both are drawn, left first.
		if (GrindingReturnTrueProcedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mortar_pestle_left.png"));
			this.m_93133_(ms, this.f_97735_ + 51, this.f_97736_ + 7, 0, 0, 64, 64, 64, 64);
		}
		if (GrindingReturnFalseProcedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mortar_pestle_right.png"));
			this.m_93133_(ms, this.f_97735_ + 51, this.f_97736_ + 7, 0, 0, 64, 64, 64, 64);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Escape is consumed by returning true, so only other keys reach the superclass.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// The click sends id 0 to the server before calling the same handler locally. The button
		// is 51x20 at (+114, +52) and is also stored in guistate under "button:button_grind".
		button_grind = Button.m_253074_(Component.m_237115_("gui.creraces.mortar_pestle_gui.button_grind"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MortarPestleGUIButtonMessage(0, x, y, z));
			MortarPestleGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 52, 51, 20).m_253136_();
		guistate.put("button:button_grind", button_grind);
		this.m_142416_(button_grind);
	}
}
