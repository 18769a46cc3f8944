// Stand-in for the host class net.minecraftforge.server.ServerLifecycleHooks (Minecraft/Forge/Brigadier).
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/** Set by each new MinecraftServer. */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
