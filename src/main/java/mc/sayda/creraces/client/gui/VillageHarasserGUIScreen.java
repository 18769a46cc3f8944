/*
 * Screen that draws a 176 by 116 textured panel and one line of text. The text comes from
 * VillageHarasserSetStatusProcedure for the menu's world and position. There are no widgets, and
 * the text is fetched again on every label pass, so it shows the procedure's latest return value
 * without any separate refresh.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.procedures.VillageHarasserSetStatusProcedure;
import mc.sayda.creraces.world.inventory.VillageHarasserGUIMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VillageHarasserGUIScreen extends AbstractContainerScreen<VillageHarasserGUIMenu> {
	private final static HashMap<String, Object> guistate = VillageHarasserGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public VillageHarasserGUIScreen(VillageHarasserGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// The height of 116 is also passed as the texture height in m_7286_.
		this.f_97727_ = 116;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/village_harasser_gui.png");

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
		// Using the panel size for both the drawn area and the texture size maps the whole image
		// once onto the panel.
		m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true, so the superclass
		// never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The status string is drawn at offset 19, 13 from the panel origin.
		f_96547_.m_92883_(poseStack, VillageHarasserSetStatusProcedure.execute(world, x, y, z), 19, 13, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
