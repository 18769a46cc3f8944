/*
 * Screen that shows a living entity model and empty-slot hints for six equipment positions, with
 * no buttons. Each frame, m_86412_ asks ShowGhoulProcedure for an entity from the world and
 * player, and draws it turned toward the mouse if it is a LivingEntity. m_7286_ draws the panel
 * texture, then one 16 by 16 placeholder icon for each slot whose procedure returns true for the
 * player. Nothing is put into guistate, and neither the labels nor m_7856_ add anything beyond the
 * superclass.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.procedures.ShowGhoulProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnBootsProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnChestplateProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnHelmetProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnLeggingsProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnMainProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnOffProcedure;
import mc.sayda.creraces.world.inventory.UndeadSummonGUIMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UndeadSummonGUIScreen extends AbstractContainerScreen<UndeadSummonGUIMenu> {
	private final static HashMap<String, Object> guistate = UndeadSummonGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public UndeadSummonGUIScreen(UndeadSummonGUIMenu container, Inventory inventory, Component text) {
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
		{
			// The procedure runs on every frame. A null or non-living result simply skips drawing,
			// since instanceof is false for null.
			Entity _ent = ShowGhoulProcedure.execute(world, entity);
			if (_ent instanceof LivingEntity _livEnt) {
				// The model is anchored at panel offset 50, 72 with scale 30. Each angle is the
				// mouse's distance from a reference point divided by 40, passed through atan, so
				// it stays within about ±1.57 radians. For example, a mouse 40 pixels left of x
				// offset 50 gives atan(1) ≈ 0.785. The vertical angle uses y offset 23, above the
				// anchor, as its reference.
				InventoryScreen.renderEntityInInventoryFollowsAngle(ms, this.f_97735_ + 50, this.f_97736_ + 72, 30, (float) (0 + Math.atan((this.f_97735_ + 50 - mouseX) / 40.0)), (float) Math.atan((this.f_97736_ + 23 - mouseY) / 40.0), _livEnt);
			}
		}
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The full 176 by 166 background is drawn first so the slot icons land on top of it.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/undead_summon_gui.png"));
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0.0F, 0.0F, 176, 166, 176, 166);

		// The four armour icons share x offset 8 and step 18 in y (8, 26, 44, 62). Each one is
		// drawn only when its procedure returns true for the player.
		if (UndeadSummonGUIReturnHelmetProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_helmet.png"));
			m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 8, 0.0F, 0.0F, 16, 16, 16, 16);
		}
		if (UndeadSummonGUIReturnChestplateProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_chestplate.png"));
			m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 26, 0.0F, 0.0F, 16, 16, 16, 16);
		}
		if (UndeadSummonGUIReturnLeggingsProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_leggings.png"));
			m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 44, 0.0F, 0.0F, 16, 16, 16, 16);
		}
		if (UndeadSummonGUIReturnBootsProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_boots.png"));
			m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 62, 0.0F, 0.0F, 16, 16, 16, 16);
		}
		// The main-hand and off-hand icons sit at x offset 77, level with the leggings and boots
		// rows.
		if (UndeadSummonGUIReturnMainProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_slot_sword.png"));
			m_93133_(ms, this.f_97735_ + 77, this.f_97736_ + 44, 0.0F, 0.0F, 16, 16, 16, 16);
		}
		if (UndeadSummonGUIReturnOffProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_shield.png"));
			m_93133_(ms, this.f_97735_ + 77, this.f_97736_ + 62, 0.0F, 0.0F, 16, 16, 16, 16);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true instead of passing the
		// key to the superclass.
		if (key == 256) {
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
	}
}
