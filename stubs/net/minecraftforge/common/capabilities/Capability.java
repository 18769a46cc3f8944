// Stand-in for the host class net.minecraftforge.common.capabilities.Capability (Minecraft/Forge/Brigadier).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	/**
	 * The name is dropped, while the game keeps it for getName.
	 */
	Capability(String name) {
	}
}
