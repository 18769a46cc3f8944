/*
 * Handles "reset" for /creraces. It calls MakeResetProcedure with all its inputs, then opens a
 * MenuGUIMenu screen for the "target" entity argument if it resolves to a ServerPlayer, tied to
 * the block position of x, y, z. Any word other than reset, setrace or help gets an
 * unknown-command reply, and help or setrace do nothing here.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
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

public class CreracesResetCommandExecutedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (StringArgumentType.getString(arguments, "command").equals("reset")) {
			// This call comes before the target lookup, so it runs even when the target is not a
			// ServerPlayer.
			MakeResetProcedure.execute(world, x, y, z, arguments, entity);
			// The anonymous object lets the checked CommandSyntaxException be caught inside an
			// expression. On failure it prints the stack trace and yields null, which fails the
			// instanceof test and skips the screen.
			if ((new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "target");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity()) instanceof ServerPlayer _ent) {
				// The same _bpos is passed to openScreen and written into the menu's buffer, so
				// both uses share one position.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("MenuGUI");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// A fresh Unpooled buffer holds only _bpos, written with m_130064_, as the
						// last MenuGUIMenu argument.
						return new MenuGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else if (!StringArgumentType.getString(arguments, "command").equals("reset") && !StringArgumentType.getString(arguments, "command").equals("setrace") && !StringArgumentType.getString(arguments, "command").equals("help")) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§cUnkown command, Try \"/creraces help\" for a list of commands"), false);
		}
	}
}
