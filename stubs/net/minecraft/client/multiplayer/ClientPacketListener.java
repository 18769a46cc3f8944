// Stand-in for the host class net.minecraft.client.multiplayer.ClientPacketListener (Minecraft/Forge/Brigadier).
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	/** What the client knows of a connected player (its game mode), null for an unknown one. */
	public PlayerInfo m_104949_(UUID id) {
		ServerPlayer player = server.m_6846_().m_11259_(id);
		return player == null ? null : new PlayerInfo(player);
	}
}
