/*
 * Handles the runic control panel keypad, partly on the client and partly on the server. A message
 * holds a button id and a position, written by buffer and read back by the buffer constructor as
 * four ints. The keypad branches edit the screen's text field through the guistate map shared from
 * RunicControlPanelGUIMenu. On the server nothing is done after the early return. registerMessage
 * hands the three pieces to CreracesMod at common setup.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RunicControlPanelGUIButtonMessage {
	/**
	 * Id of the pressed key and the position of the panel.
	 */
	private final int buttonID, x, y, z;

	public RunicControlPanelGUIButtonMessage(FriendlyByteBuf buffer) {
		// Order must equal the writes in buffer: id, x, y, z.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RunicControlPanelGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RunicControlPanelGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RunicControlPanelGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued work ends at the early return below, so a server-side call changes nothing.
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
		// Shared, static map from the menu class; the text field is looked up in it by the
		// "text:textbox" key.
		HashMap guistate = RunicControlPanelGUIMenu.guistate;
		// Client side only: keys 1 to 9 type their digit into the text field.
		if (world.m_5776_() && (buttonID == 0 || buttonID == 1 || buttonID == 2 || buttonID == 3 || buttonID == 4 || buttonID == 5 || buttonID == 6 || buttonID == 7 || buttonID == 8)) {
			// The pattern test also covers a missing entry or one that is not an EditBox, which
			// leaves the field as it is. Key ids are shifted by one, so id 0 types "1" and id 8
			// types "9".
			if (guistate.get("text:textbox") instanceof EditBox _tf)
				_tf.m_94164_(Integer.toString(buttonID + 1));
		}
		// Client side only: clear empties the text field.
		if (world.m_5776_() && (buttonID == 10)) {
			// Id 10 sets the text to the empty string; id 9 is not among the digit ids above.
			if (guistate.get("text:textbox") instanceof EditBox _tf)
				_tf.m_94144_("");
		}
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// Initiate (id 9) has nothing to start in this mod yet, so it does nothing.
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The buffer constructor is the decoder, so it has to read in buffer's order.
		CreracesMod.addNetworkMessage(RunicControlPanelGUIButtonMessage.class, RunicControlPanelGUIButtonMessage::buffer, RunicControlPanelGUIButtonMessage::new, RunicControlPanelGUIButtonMessage::handler);
	}
}
