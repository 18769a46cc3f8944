// Stand-in for the host class net.minecraft.client.multiplayer.ClientPacketListener (Minecraft/Forge/Brigadier).
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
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

	/** Stands in for the container sync packets: the client's player gets copies of its server player's inventory and open menu's slots. */
	public void syncContainers() {
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		ServerPlayer player = client == null ? null : server.m_6846_().m_11259_(client.m_20148_());
		if (player == null)
			return;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			client.m_150109_().m_6836_(i, player.m_150109_().m_8020_(i).m_41777_());
		client.m_150109_().f_35977_ = player.m_150109_().f_35977_;
		for (int i = 0; i < Math.min(client.f_36096_.f_38839_.size(), player.f_36096_.f_38839_.size()); i++)
			client.f_36096_.f_38839_.get(i).m_5852_(player.f_36096_.f_38839_.get(i).m_7993_().m_41777_());
	}
}
