// Stand-in for the host class net.minecraft.client.multiplayer.ClientLevel (Minecraft/Forge/Brigadier).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	/** Besides its own, the client sees the server's entities other than players, as the game sends them to it. */
	@Override
	public Iterable<Entity> m_8583_() {
		List<Entity> out = new ArrayList<>();
		super.m_8583_().forEach(out::add);
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null)
			for (Entity e : server.m_129783_().m_8583_())
				if (!(e instanceof Player))
					out.add(e);
		return out;
	}
}
