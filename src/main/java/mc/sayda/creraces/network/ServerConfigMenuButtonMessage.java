/*
 * Carries presses from the server settings screen to the server. There, handleButtonAction closes
 * the screen for anyone and flips one of three world-wide flags for operators. Each flag lives in
 * the map variables shared by the whole world, and every toggle is followed by syncData so that
 * clients receive the new value. The wire format is four ints, written by buffer and read back by
 * the decoding constructor in the same order.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ServerConfigMenuButtonMessage {
	private final int buttonID, x, y, z;

	public ServerConfigMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ServerConfigMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ServerConfigMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Defers the work to the server's main thread through enqueueWork, because the map variables
	 * are changed there, and marks the packet handled at once.
	 */
	public static void handler(ServerConfigMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// save & close: the values are already saved as they change
		if (buttonID == 0) {
			// This comes before the permission check, so a player without rights can still leave
			// the screen.
			entity.m_6915_();
		}
		// the settings below may only be changed by operators
		if (!entity.m_20310_(2))
			return;
		// allowa1: toggles AllowA1
		if (buttonID == 1) {
			// Example: an AllowA1 of true becomes false, and a second press turns it back to true.
			// syncData runs after the write, so the changed value is the one sent.
			CreracesModVariables.MapVariables.get(world).AllowA1 = !CreracesModVariables.MapVariables.get(world).AllowA1;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
		// allowa2: toggles AllowA2
		if (buttonID == 2) {
			CreracesModVariables.MapVariables.get(world).AllowA2 = !CreracesModVariables.MapVariables.get(world).AllowA2;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
		// custom races: toggles UseCustomRaces
		if (buttonID == 3) {
			CreracesModVariables.MapVariables.get(world).UseCustomRaces = !CreracesModVariables.MapVariables.get(world).UseCustomRaces;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(ServerConfigMenuButtonMessage.class, ServerConfigMenuButtonMessage::buffer, ServerConfigMenuButtonMessage::new, ServerConfigMenuButtonMessage::handler);
	}
}
