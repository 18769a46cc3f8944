// Stand-in for the host class net.minecraft.world.entity.item.ItemEntity (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int age, pickupDelay, lifespan = 6000;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public void m_32010_(int delay) {
		this.pickupDelay = delay;
	}

	public void m_149678_() {
		this.age = -6000;
	}

	/** A player touches it: once the pickup delay is over, what fits goes into their inventory (the tick removes an emptied one). */
	public void m_6123_(Player player) {
		// Unlike Minecraft, no client-side or owner check is made.
		if (pickupDelay == 0)
			player.m_150109_().m_36054_(item);
	}

	public void m_8119_() {
		super.m_8119_();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
		if (age != -32768)
			age++;
		if (item.m_41619_() || age >= lifespan)
			m_146870_();
	}
}
