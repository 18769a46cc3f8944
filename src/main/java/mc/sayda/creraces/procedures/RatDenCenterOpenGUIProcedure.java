/*
 * Opens the RatDenMenu screen, anchored at the given position, for an entity whose IsRace equals
 * 18. Any other Player gets a refusal text through m_5661_ with true as the second argument. A
 * matching entity that is not a ServerPlayer gets neither screen nor text.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class RatDenCenterOpenGUIProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			if (entity instanceof ServerPlayer _ent) {
				// The same _bpos is used twice. It is written by m_130064_ into a fresh
				// FriendlyByteBuf for the server-side menu, and it is also passed to openScreen,
				// which sends it to the client so both sides build the menu at one position.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("RatDenMenu");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new RatDenMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("It doesn't seem to react to anything, maybe it isn't designed for you?"), true);
		}
	}
}
