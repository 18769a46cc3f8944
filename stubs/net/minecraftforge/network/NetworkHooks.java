// Stand-in for the host class net.minecraftforge.network.NetworkHooks (Minecraft/Forge/Brigadier): opens a menu on both sides and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.server.ServerLifecycleHooks;

public class NetworkHooks {
	private static int containerCounter;

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		openScreen(player, provider, buf -> buf.m_130064_(pos));
	}

	/** Server menu from the provider; the client builds its own from the menu type with the extra data, then opens the registered screen. */
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.f_19853_.m_5776_())
			return;
		closeMenu(player);
		// One counter for all players here: 100 is followed by 1. Forge takes the id from the
		// player's own counter.
		int id = containerCounter = containerCounter % 100 + 1;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer client = minecraft == null ? null : minecraft.f_91074_;
		if (client == null || !client.m_20148_().equals(player.m_20148_()) || menu.m_6772_() == null)
			return;
		AbstractContainerMenu clientMenu = menu.m_6772_().create(id, client.m_150109_(), new FriendlyByteBuf(extraData.copy()));
		Screen screen = MenuScreens.create(menu.m_6772_(), clientMenu, client.m_150109_(), provider.m_5446_());
		if (screen == null)
			return;
		client.f_36096_ = clientMenu;
		minecraft.m_91403_().syncContainers();
		minecraft.m_91152_(screen);
	}

	/** Called by Player.m_6915_ (closeContainer) on either side: closes the menu of that player and of its other side, and the open screen. */
	public static void closeScreen(Player player) {
		closeMenu(player);
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft == null || minecraft.f_91074_ == null || !minecraft.f_91074_.m_20148_().equals(player.m_20148_()))
			return;
		if (player.f_19853_.m_5776_()) {
			if (ServerLifecycleHooks.getCurrentServer() != null)
				closeMenu(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(player.m_20148_()));
		} else {
			closeMenu(minecraft.f_91074_);
		}
		if (minecraft.f_91080_ != null)
			minecraft.m_91152_(null);
	}

	private static void closeMenu(Player player) {
		if (player != null && player.f_36096_ != player.f_36095_) {
			player.f_36096_.m_6877_(player);
			player.f_36096_ = player.f_36095_;
		}
	}
}
