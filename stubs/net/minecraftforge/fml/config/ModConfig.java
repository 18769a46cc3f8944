// Stand-in for the host class net.minecraftforge.fml.config.ModConfig (Minecraft/Forge/Brigadier).
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		/**
		 * Only COMMON here; Forge also has CLIENT and SERVER.
		 */
		COMMON
	}
}
