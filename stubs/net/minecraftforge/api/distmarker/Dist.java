// Stand-in for the host class net.minecraftforge.api.distmarker.Dist (Minecraft/Forge/Brigadier).
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
