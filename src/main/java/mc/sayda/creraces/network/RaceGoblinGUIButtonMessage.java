/*
 * Handles button presses from the goblin screen on the server. The message carries a button id and
 * a position, which buffer writes and the decoding constructor reads back in the same order.
 * handler queues handleButtonAction. Ids 0 and 1 open the wolfmen and undead screens. Id 3 sets
 * race 20 as the player's final race when AllowSelect20Procedure allows it, and adds one to the
 * world's Race20 total.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelect20Procedure;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.procedures.SetRaceProcedure;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;
import mc.sayda.creraces.world.inventory.RaceWolfmenGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaceGoblinGUIButtonMessage {
	/**
	 * These are set once by a constructor. x, y and z only serve as the position for the menus
	 * that the arrows open.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads buttonID, x, y, z in the order buffer writes them; if one side is reordered, the other
	 * must be changed to match.
	 */
	public RaceGoblinGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RaceGoblinGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RaceGoblinGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RaceGoblinGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued through enqueueWork, and the packet is marked handled without
		// waiting for it.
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
		// left arrow: the previous race screen
		if (buttonID == 0) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceWolfmenGUI", RaceWolfmenGUIMenu::new);
		}
		// right arrow: the next race screen
		if (buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceUndeadGUI", RaceUndeadGUIMenu::new);
		}
		// select (the info_button, gated by AllowSelect20Procedure): race 20, chosen
		if (buttonID == 3) {
			// A false result skips the whole block, leaving the race, the counter and the player
			// unchanged.
			if (AllowSelect20Procedure.execute(entity)) {
				SetRaceProcedure.execute(entity, 20, true);
				// Race 20 has its own counter, Race20, so a total of 7 becomes 8. syncData runs
				// only after the increment, so it carries the new total.
				CreracesModVariables.MapVariables.get(world).Race20 = CreracesModVariables.MapVariables.get(world).Race20 + 1;
				CreracesModVariables.MapVariables.get(world).syncData(world);
				// m_6915_ on the player runs last, after the race and the counter are stored.
				entity.m_6915_();
			}
		}
		// Traits (id 2) has no info screen for this race in this mod, so it does nothing.
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs at common setup and ties the class to its encoder, decoding constructor and
		// handler.
		CreracesMod.addNetworkMessage(RaceGoblinGUIButtonMessage.class, RaceGoblinGUIButtonMessage::buffer, RaceGoblinGUIButtonMessage::new, RaceGoblinGUIButtonMessage::handler);
	}
}
