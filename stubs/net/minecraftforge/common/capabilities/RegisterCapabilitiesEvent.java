// Stand-in for the host class net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent (Minecraft/Forge/Brigadier).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	/**
	 * Does nothing here, while the game registers the type.
	 */
	public <T> void register(Class<T> type) {
	}
}
