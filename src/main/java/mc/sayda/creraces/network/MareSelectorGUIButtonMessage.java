/*
 * Carries a press on the mare selector screen to the server as a button id and the screen's x, y,
 * z, and turns it into a menu switch. Ids 0 and 4 open the human selector, and ids 1, 3 and 5 open
 * the mare's info page. Every other id, 2 among them, changes nothing. buffer, the buffer
 * constructor and handler make up the message, and registerMessage registers it at common setup;
 * handler queues handleButtonAction on the server thread.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MareSelectorGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in buffer's order: id, x, y, z.
	 */
	public MareSelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MareSelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MareSelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The work is queued so the menu switch happens on the server thread; the packet is marked
	 * handled before that work runs.
	 */
	public static void handler(MareSelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// left buttons: back to the human selector, where the numpad leads here
		if (buttonID == 0 || buttonID == 4) {
			// The same x, y, z are handed on to the next menu.
			OpenMenuProcedure.execute(entity, x, y, z, "HumanSelectorGUI", HumanSelectorGUIMenu::new);
		}
		// right buttons and the info button: the mare's info page
		if (buttonID == 1 || buttonID == 3 || buttonID == 5) {
			OpenMenuProcedure.execute(entity, x, y, z, "MareInfoGUI", MareInfoGUIMenu::new);
		}
		// Select sends nothing: the mare cannot be chosen (it needs a host).
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(MareSelectorGUIButtonMessage.class, MareSelectorGUIButtonMessage::buffer, MareSelectorGUIButtonMessage::new, MareSelectorGUIButtonMessage::handler);
	}
}
