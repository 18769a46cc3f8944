// Stand-in for the host class net.minecraft.server.players.PlayerList (Minecraft/Forge/Brigadier).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer m_11255_(String name) {
		for (ServerPlayer p : players)
			if (p.m_36316_().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public ServerPlayer m_11259_(UUID id) {
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(id))
				return p;
		return null;
	}

	/** One per player UUID, so it outlives a respawn. */
	public PlayerAdvancements m_11296_(ServerPlayer player) {
		return advancements.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements());
	}

	/** Adds a joining player, or puts a respawned one in the place of the old one. */
	public void put(ServerPlayer player) {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).m_20148_().equals(player.m_20148_())) {
				players.set(i, player);
				return;
			}
		}
		players.add(player);
	}
}
