/*
 * Sends the second ability key from client to server in the same way: two ints written and read
 * back in matching order, then pressAction queued on the server thread with the sender. A press
 * counts only as type 0 while AllowA2 is on. While UltimateCooldown2 is above zero the press just
 * shows the wait; otherwise the Aurai and Dragonborn abilities run only for matching IsRace
 * values, and the remaining four run for every player.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AuraiAbilityProcedure;
import mc.sayda.creraces.procedures.DragonbornAbilityProcedure;
import mc.sayda.creraces.procedures.GoblinAbilityProcedure;
import mc.sayda.creraces.procedures.KitsuneAbilityProcedure;
import mc.sayda.creraces.procedures.ShowA2CooldownProcedure;
import mc.sayda.creraces.procedures.TigermenAbilityProcedure;
import mc.sayda.creraces.procedures.UndeadAbilityProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class A2KeyMessage {
	int type, pressedms;

	public A2KeyMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The reads mirror the two writes in buffer; changing one order without the other would swap
	 * type and pressedms.
	 */
	public A2KeyMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(A2KeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(A2KeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The queued work runs on the server's main thread with the player who sent the
			// packet.
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		// The coordinates are captured once, so every ability called below sees the position from
		// before any of them ran.
		double z = entity.m_20189_();
		// The server config's allow switch turns the key off for everyone.
		if (type == 0 && CreracesModVariables.MapVariables.get(world).AllowA2) {
			// While the cooldown runs the key only shows the wait. Each ability checks its own race
			// and sets UltimateCooldown2 itself; the Aurai and Dragonborn abilities get the check here.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2 > 0) {
				ShowA2CooldownProcedure.execute(entity);
			} else {
				// This is an exact double comparison, so only an IsRace holding the same double as
				// the literal 9.4 matches: 9.4 runs the Aurai ability, while 9.0 or 9.5 do not.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.4)
					AuraiAbilityProcedure.execute(world, x, y, z, entity);
				// Math.floor accepts any IsRace from 3.0 up to but not including 4.0, so 3 and 3.2
				// both reach the Dragonborn ability, while 2.9 and 4 do not.
				if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 3)
					DragonbornAbilityProcedure.execute(world, x, y, z, entity);
				// These four are called for every race, in this order, with the same captured
				// coordinates.
				GoblinAbilityProcedure.execute(world, x, y, z, entity);
				KitsuneAbilityProcedure.execute(world, x, y, z, entity);
				TigermenAbilityProcedure.execute(world, x, y, z, entity);
				UndeadAbilityProcedure.execute(world, x, y, z, entity);
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers the encoder, the FriendlyByteBuf constructor as decoder and the handler at
		// common setup on the mod bus.
		CreracesMod.addNetworkMessage(A2KeyMessage.class, A2KeyMessage::buffer, A2KeyMessage::new, A2KeyMessage::handler);
	}
}
