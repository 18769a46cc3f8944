// Stand-in for the host class net.minecraftforge.fml.LogicalSide (Minecraft/Forge/Brigadier).
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
