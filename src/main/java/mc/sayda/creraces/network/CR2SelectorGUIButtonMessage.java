/*
 * Server-side handling for the second custom race selector screen. Each click arrives as four
 * ints, button ID then x, y and z, with buffer and the buffer constructor agreeing on that order.
 * handler queues handleButtonAction for the sender; the left buttons return to the race screen,
 * the right buttons switch to the first custom race selector, which switches back here, and the
 * select button sets custom race 22 when AllowSelectProcedure allows it.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.procedures.SetRaceProcedure;
import mc.sayda.creraces.world.inventory.CR1SelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CR2SelectorGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decoding must stay in step with the write order in buffer.
	 */
	public CR2SelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public CR2SelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(CR2SelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CR2SelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs later on the main game thread; setPacketHandled does not wait for it.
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

	/**
	 * IDs 0 to 4 each reach one branch; anything else falls through with no effect.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// left buttons (far or close, by ButtonPos): back to the race page
		if (buttonID == 0 || buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "Race3GUI", Race3GUIMenu::new);
		}
		// select: custom race 22 (no counter: Race0..Race20 only count the built-in races)
		if (buttonID == 2) {
			// A false answer from AllowSelectProcedure leaves the race unset and skips m_6915_.
			if (AllowSelectProcedure.execute(entity)) {
				SetRaceProcedure.execute(entity, 22, true);
				// Placed after SetRaceProcedure, so it runs only once the race has been set.
				entity.m_6915_();
			}
		}
		// right buttons: the other custom race
		if (buttonID == 3 || buttonID == 4) {
			OpenMenuProcedure.execute(entity, x, y, z, "CR1SelectorGUI", CR1SelectorGUIMenu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(CR2SelectorGUIButtonMessage.class, CR2SelectorGUIButtonMessage::buffer, CR2SelectorGUIButtonMessage::new, CR2SelectorGUIButtonMessage::handler);
	}
}
