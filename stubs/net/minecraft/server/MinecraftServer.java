// Stand-in for the host class net.minecraft.server.MinecraftServer (Minecraft/Forge/Brigadier): one overworld, its players, commands and advancements.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final PlayerList playerList = new PlayerList();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

	public MinecraftServer() {
		ServerLifecycleHooks.setCurrentServer(this);
		// Only the overworld exists, so m_129880_ gives null for any other dimension, unlike the
		// game.
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	/** A player joins the overworld at 0, 64, 0; for the first one the client gets its own player for the same profile. */
	public ServerPlayer join(GameProfile profile) {
		ServerPlayer player = new ServerPlayer(this, m_129783_(), profile);
		player.m_6034_(0, 64, 0);
		playerList.put(player);
		m_129783_().m_7967_(player);
		if (Minecraft.m_91087_() != null && Minecraft.m_91087_().f_91074_ == null)
			Minecraft.m_91087_().createPlayer(profile, 0, 64, 0);
		return player;
	}

	/** After a player's death: a new ServerPlayer (same profile) at the spawn, then Clone and PlayerRespawnEvent. */
	public ServerPlayer respawn(ServerPlayer old) {
		ServerLevel level = m_129783_();
		ServerPlayer player = new ServerPlayer(this, level, old.m_36316_());
		player.m_6034_(0, 64, 0);
		old.m_146870_();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		playerList.put(player);
		level.m_7967_(player);
		if (Minecraft.m_91087_() != null && Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_20148_().equals(player.m_20148_()))
			Minecraft.m_91087_().createPlayer(old.m_36316_(), 0, 64, 0);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		return player;
	}

	/** ServerTickEvent START, PlayerTickEvent START per player, the levels tick their entities, PlayerTickEvent END, ServerTickEvent END; then a client tick. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		for (ServerPlayer player : new ArrayList<>(playerList.m_11314_()))
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		for (ServerLevel level : levels.values())
			level.tick();
		for (ServerPlayer player : new ArrayList<>(playerList.m_11314_()))
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
		if (Minecraft.m_91087_() != null)
			Minecraft.m_91087_().tick();
	}
}
