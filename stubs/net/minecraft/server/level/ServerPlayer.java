// Stand-in for the host class net.minecraft.server.level.ServerPlayer (Minecraft/Forge/Brigadier).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
		this.f_8941_ = new ServerPlayerGameMode(this);
	}

	public PlayerAdvancements m_8960_() {
		return f_8924_.m_6846_().m_11296_(this);
	}

	/** The stand-in's players never disconnect. */
	public boolean m_9232_() {
		return false;
	}

	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	public boolean m_143403_(GameType type) {
		return f_8941_.m_143473_(type);
	}

	public void m_5661_(Component message, boolean actionBar) {
		// with more than one player on, the line names the player it is for
		String to = f_8924_.m_6846_().m_11314_().size() > 1 ? " to " + m_36316_().getName() : "";
		// Printed, not sent to a client.
		Main.print((actionBar ? "[actionbar" : "[chat") + to + "] " + message.getString());
	}

	/** LivingDeathEvent; unless cancelled the server respawns the player (a new ServerPlayer). */
	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		if (f_20890_)
			return;
		f_20890_ = true;
		// Respawns at once; the game waits for the client to ask.
		f_8924_.respawn(this);
	}
}
