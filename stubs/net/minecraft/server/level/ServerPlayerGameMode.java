// Stand-in for the host class net.minecraft.server.level.ServerPlayerGameMode (Minecraft/Forge/Brigadier).
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	public boolean m_143473_(GameType type) {
		if (type == gameModeForPlayer)
			return false;
		// No previous game mode is kept, unlike Minecraft, which records it.
		gameModeForPlayer = type;
		type.m_46398_(f_9245_.m_150110_());
		f_9245_.m_6885_();
		return true;
	}
}
