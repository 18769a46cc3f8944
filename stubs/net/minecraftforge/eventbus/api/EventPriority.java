// Stand-in for the host class net.minecraftforge.eventbus.api.EventPriority (Minecraft/Forge/Brigadier).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	/**
	 * Only NORMAL here; Forge also has HIGHEST, HIGH, LOW and LOWEST.
	 */
	NORMAL
}
