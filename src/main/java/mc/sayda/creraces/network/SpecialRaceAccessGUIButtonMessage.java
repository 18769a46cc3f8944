/*
 * Carries a button press from the special race access screen to the server and acts on it there.
 * The client builds the message with the four-int constructor, which also captures the typed code.
 * buffer writes the four ints and the code, the buffer constructor reads them back in the same
 * order, and handler queues handleButtonAction to run with the sending player. Button 0 opens the
 * human selector; button 1 opens the mare selector only when the carried code matches.
 * registerMessage hands all three pieces to the mod's network setup during common setup.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.MareSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpecialRaceAccessGUIButtonMessage {
	private final int buttonID, x, y, z;
	private final String code;

	/**
	 * Decoder: it must read in exactly the order buffer writes, four ints and then the code
	 * string, or every later value is taken from the wrong bytes.
	 */
	public SpecialRaceAccessGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.code = buffer.m_130277_();
	}

	public SpecialRaceAccessGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		// made by the client's screen: the typed code goes with the message, as the server has no screen to read it from
		this.code = SpecialRaceAccessGUIMenu.guistate.get("text:code") instanceof EditBox _tf ? _tf.m_94155_() : "";
	}

	/**
	 * Encoder paired with the buffer constructor, so adding or reordering a field means changing
	 * both in step.
	 */
	public static void buffer(SpecialRaceAccessGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.code);
	}

	public static void handler(SpecialRaceAccessGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued rather than run where the packet arrives, so the menu opens from
		// the queued work. The packet is marked handled straight away, before that work has run.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z, message.code);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Callers without a code get an empty string, which never equals the accepted code, so button
	 * 1 does nothing through this overload.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		handleButtonAction(entity, buttonID, x, y, z, "");
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String code) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// back: the human selector
		if (buttonID == 0) {
			OpenMenuProcedure.execute(entity, x, y, z, "HumanSelectorGUI", HumanSelectorGUIMenu::new);
		}
		// validate: the code the mare's selector shows (7711) opens it
		if (buttonID == 1) {
			if (code.equals("7711"))
				OpenMenuProcedure.execute(entity, x, y, z, "MareSelectorGUI", MareSelectorGUIMenu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers encoder, decoder and handler in one call; the decoder is the buffer
		// constructor, so the message needs no separate parsing method.
		CreracesMod.addNetworkMessage(SpecialRaceAccessGUIButtonMessage.class, SpecialRaceAccessGUIButtonMessage::buffer, SpecialRaceAccessGUIButtonMessage::new, SpecialRaceAccessGUIButtonMessage::handler);
	}
}
