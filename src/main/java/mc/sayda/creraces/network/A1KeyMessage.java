/*
 * Carries a key press from client to server. buffer writes the two ints, the FriendlyByteBuf
 * constructor reads them back in the same order, and the handler queues pressAction on the server
 * thread with the sending player. pressAction acts only on type 0 while the world's AllowA1 is on;
 * it then either shows the running cooldown through CheckADAPProcedure or offers the press to
 * every race's ultimate in a fixed order. registerMessage hooks the encoder, decoder and handler
 * into the mod's channel at common setup.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AuraiUltimateProcedure;
import mc.sayda.creraces.procedures.AutumnFairyUltimateProcedure;
import mc.sayda.creraces.procedures.CheckADAPProcedure;
import mc.sayda.creraces.procedures.ElfUltimateProcedure;
import mc.sayda.creraces.procedures.GiantUltimateProcedure;
import mc.sayda.creraces.procedures.GoblinUltimateProcedure;
import mc.sayda.creraces.procedures.SpringFairyUltimateProcedure;
import mc.sayda.creraces.procedures.SummerFairyUltimateProcedure;
import mc.sayda.creraces.procedures.TigermenUltimateProcedure;
import mc.sayda.creraces.procedures.TrollUltimateProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class A1KeyMessage {
	int type, pressedms;

	public A1KeyMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The fields must be read in the order buffer writes them; swapping the two reads would put
	 * pressedms into type.
	 */
	public A1KeyMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(A1KeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(A1KeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Game state is touched only inside the queued work, which runs on the server's main
		// thread rather than the network thread; getSender() is the player the packet came from.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		// Marks the packet handled at once, while the queued work itself still runs later.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		// The position is read once, before any ultimate runs, so all nine procedures receive the
		// same coordinates even if an earlier one moves the player.
		double z = entity.m_20189_();
		// The server config's allow switch turns the key off for everyone.
		if (type == 0 && CreracesModVariables.MapVariables.get(world).AllowA1) {
			// While the cooldown runs the key only shows it (the A1 entry of the stats line). Each
			// ultimate checks its own race and sets UltimateCooldown itself.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown > 0) {
				// Reached when the capability, or a fresh PlayerVariables used in its place when
				// the player has none, holds a cooldown above zero; no ultimate runs on this
				// press.
				CheckADAPProcedure.execute(entity);
			} else {
				AuraiUltimateProcedure.execute(world, x, y, z, entity);
				AutumnFairyUltimateProcedure.execute(world, x, y, z, entity);
				ElfUltimateProcedure.execute(world, x, y, z, entity);
				GiantUltimateProcedure.execute(world, x, y, z, entity);
				GoblinUltimateProcedure.execute(world, x, y, z, entity);
				SpringFairyUltimateProcedure.execute(world, x, y, z, entity);
				SummerFairyUltimateProcedure.execute(world, x, y, z, entity);
				TigermenUltimateProcedure.execute(world, x, y, z, entity);
				TrollUltimateProcedure.execute(world, x, y, z, entity);
			}
		}
	}

	/**
	 * Runs at common setup on the mod bus, so the message is registered before any connection
	 * exists; the decoder passed here is the FriendlyByteBuf constructor.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(A1KeyMessage.class, A1KeyMessage::buffer, A1KeyMessage::new, A1KeyMessage::handler);
	}
}
