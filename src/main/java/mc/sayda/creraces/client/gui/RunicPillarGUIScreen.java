/*
 * Shows the runic pillar screen: one 176 by 120 texture and a title line, with no buttons or text
 * box of its own. It copies the block position and player from its menu and leaves all other
 * behaviour to the base container screen, except that Escape closes it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.world.inventory.RunicPillarGUIMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicPillarGUIScreen extends AbstractContainerScreen<RunicPillarGUIMenu> {
	private final static HashMap<String, Object> guistate = RunicPillarGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RunicPillarGUIScreen(RunicPillarGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// Panel 176 by 120; the base class centres it from these.
		this.f_97727_ = 120;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/runic_pillar_gui.png");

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
		// Texture mapped one to one onto the full panel from its corner, between enabling and
		// disabling blending.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape code; closing goes through the player and the key counts as
		// handled.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Title at 8,6 from the panel corner in opaque dark grey: -12829636 is 0xFF3C3C3C as ARGB.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_pillar_gui.label_runic_pillar"), 8, 6, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
