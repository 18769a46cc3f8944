/*
 * Moves coins from the sender, entity, to the receiver named by the "player" argument. "type" must
 * be coin or coins in any letter case, and "amount" is rounded to a whole number. The receiver's
 * Coins is raised and synced first and the receiver is told, then the sender's Coins is lowered
 * and synced and the sender is told. A failed check only produces an error text for the sender.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RaceTransferManagerProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// toLowerCase lets "Coin", "COINS" and the like match; any other type ends in the
		// invalid-type text.
		if (StringArgumentType.getString(arguments, "type").toLowerCase().equals("coin")
				|| StringArgumentType.getString(arguments, "type").toLowerCase().equals("coins")) {
			// Both checks use the rounded amount: 2.6 becomes 3 and needs Coins >= 3, while 0.4
			// rounds to 0 and is refused. A sender without the capability reads a default
			// PlayerVariables.
			if (Math.round(DoubleArgumentType.getDouble(arguments, "amount")) > 0
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= Math.round(DoubleArgumentType.getDouble(arguments, "amount"))) {
				{
					// The receiver's new balance is computed before the write, e.g. receiver Coins
					// 5 plus rounded amount 3 gives 8.
					double _setval = (new Object() {
						public double getValue() {
							return (new Object() {
								public Entity getEntity() {
									try {
										// Every anonymous getEntity re-resolves the "player"
										// argument separately; on CommandSyntaxException it prints
										// the trace and returns null.
										return EntityArgument.m_91452_(arguments, "player");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity().getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins
									+ Math.round(DoubleArgumentType.getDouble(arguments, "amount"));
						}
					}.getValue());
					new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = _setval;
						capability.syncPlayerVariables(new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity());
					});
				}
				// The receiver's notice is produced before the sender's balance is touched.
				if (new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity() instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							Component.m_237113_(("Received " + Math.round(DoubleArgumentType.getDouble(arguments, "amount")) + " Coin(s) from " + entity.m_5446_().getString())), false);
				{
					// The sender's balance is re-read here after the receiver was credited, e.g.
					// 10 - 3 = 7.
					double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins
							- Math.round(DoubleArgumentType.getDouble(arguments, "amount")));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((("Sent " + Math.round(DoubleArgumentType.getDouble(arguments, "amount")) + " Coin(s) to ") + new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().m_5446_().getString())), false);
			} else {
				// The error text shows the sender's Coins rounded, so 12.0 appears as 12.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							Component.m_237113_("Make sure to enter a valid amount! (Coin(s): "
									+ Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins) + ")"),
							false);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Make sure to enter a valid transfer type!"), false);
		}
	}
}
