/*
 * Opens a menu on the server for a player and sends its screen to the client, with the block
 * position at x, y, z as extra data. Only a ServerPlayer gets a menu; for any other entity,
 * including a player on the client side, the call does nothing.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the screen of another menu for the player at the same x, y, z, from the server, as
 * RatDenCenterOpenGUIProcedure does.
 */
public class OpenMenuProcedure {
	public static void execute(Entity entity, double x, double y, double z, String name, IContainerFactory<?> menu) {
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			// openScreen receives the same position, and Forge writes it into the data sent to the
			// client, so both sides build their menu from one position.
			NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The screen title is built from the name argument.
					return Component.m_237113_(name);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu reads its position from a new buffer that holds only
					// that position, matching the layout the client receives.
					return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
