// Stand-in for the host class net.minecraftforge.eventbus.api.Event (Minecraft/Forge/Brigadier).
package net.minecraftforge.eventbus.api;

/**
 * Nothing here sets canceled, so isCanceled always gives false, unlike Forge, where setCanceled
 * sets it.
 */
public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}
}
