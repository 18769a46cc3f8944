// Stand-in for the host class net.minecraft.world.item.ItemCooldowns (Minecraft/Forge/Brigadier).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing here can add a cooldown, so the map stays empty, unlike Minecraft.
 */
public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public void m_41518_() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}
}
