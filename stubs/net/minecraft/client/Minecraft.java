// Stand-in for the host class net.minecraft.client.Minecraft (Minecraft/Forge/Brigadier): the client side of the one single-player game.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	/** The size of the window in GUI units that screens are laid out in. */
	public static final int WIDTH = 427, HEIGHT = 240;
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final GameRenderer f_91063_ = new GameRenderer();
	public final Font f_91062_ = new Font();
	private final ClientPacketListener connection;

	private Minecraft(MinecraftServer server) {
		this.f_91073_ = new ClientLevel();
		this.connection = new ClientPacketListener(server);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** A fresh client (no player yet, no screen) for a new start; the server's join gives it its player. */
	public static Minecraft reset(MinecraftServer server) {
		instance = new Minecraft(server);
		return instance;
	}

	/** A new client player for the profile, in the client level (on join and on respawn). */
	public LocalPlayer createPlayer(GameProfile profile, double x, double y, double z) {
		f_91074_ = new LocalPlayer(f_91073_, profile);
		f_91074_.m_6034_(x, y, z);
		return f_91074_;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	/** Closes the open screen (null) or opens one: init with the window size, printed as [screen]. */
	public void m_91152_(Screen screen) {
		Screen old = f_91080_;
		if (old != null)
			old.m_7861_();
		// A null screen only closes here; Minecraft instead opens the title screen when there is
		// no level, or the death screen for a dying player.
		f_91080_ = screen;
		if (screen != null) {
			screen.m_6575_(this, WIDTH, HEIGHT);
			Main.print("[screen] " + screen.getClass().getSimpleName());
		} else if (old != null) {
			Main.print("[screen] closed");
		}
	}

	/** One client tick (the packets the server sent, ClientTickEvent START, the screen's tick, END), then one frame of the open screen. */
	public void tick() {
		connection.syncContainers();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91080_ != null)
			f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		if (f_91080_ != null)
			f_91080_.m_86412_(new PoseStack(), 0, 0, 0);
	}
}
