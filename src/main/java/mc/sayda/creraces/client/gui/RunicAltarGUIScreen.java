/*
 * Shows the runic altar panel: a single 176 by 230 texture and one title label, with no buttons.
 * The constructor copies the world, x, y, z and player from RunicAltarGUIMenu, and m_7856_ only
 * does the base setup.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.world.inventory.RunicAltarGUIMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicAltarGUIScreen extends AbstractContainerScreen<RunicAltarGUIMenu> {
	private final static HashMap<String, Object> guistate = RunicAltarGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RunicAltarGUIScreen(RunicAltarGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// This panel is taller than the 166 used by the shop screens. m_7286_ passes this size as
		// both draw size and texture size, so the whole texture is mapped onto this 176 by 230
		// area.
		this.f_97727_ = 230;
	}

	/**
	 * Built once for the class and reused on every frame by m_7286_.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/runic_altar_gui.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float par1, int par2, int par3) {
		// Blending is on only while the texture is drawn and is turned off again afterwards.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);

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
		// Drawn 7 pixels right of and 6 pixels below the panel's top-left corner.
		f_96547_.m_92889_(ms, Component.m_237115_("gui.creraces.runic_altar_gui.label_runic_altar"), 7, 6,
				-12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
