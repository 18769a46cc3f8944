// Stand-in for the host class net.minecraftforge.fml.ModList (Minecraft/Forge/Brigadier): only this mod, Forge and Minecraft are loaded.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private static final Set<String> LOADED = Set.of("creraces", "forge", "minecraft");

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return LOADED.contains(modId);
	}
}
