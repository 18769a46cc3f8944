/*
 * Turns a button press on the first race-list page into opening another menu on the server. The
 * client builds a message holding a button id and a position. buffer writes those four ints, and
 * the decoding constructor reads them back. handler then queues handleButtonAction, which only
 * acts on the server side. Ids 0 and 1 page between the three list screens, and ids 2, 3, 5, 6 and
 * 7 each open one race screen. Id 4 and any other id open nothing.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;
import mc.sayda.creraces.world.inventory.RaceDragonbornGUIMenu;
import mc.sayda.creraces.world.inventory.RaceFairyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceHarpyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race1GUIButtonMessage {
	/**
	 * A constructor sets all four values once, and nothing changes them afterwards. x, y and z are
	 * passed unchanged to OpenMenuProcedure as the position for the next menu.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads in the same order that buffer writes: buttonID, then x, y, z. If either side were
	 * reordered the values would swap, so a press of id 2 at x 100 would arrive as id 100 at x 2.
	 */
	public Race1GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race1GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race1GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race1GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The button action runs later through enqueueWork, while the packet is marked handled
		// straight away below.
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
		// left arrow: the previous page (page 1 wraps to page 3)
		if (buttonID == 0) {
			OpenMenuProcedure.execute(entity, x, y, z, "Race3GUI", Race3GUIMenu::new);
		}
		// right arrow: the next page (page 3 wraps to page 1)
		if (buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "Race2GUI", Race2GUIMenu::new);
		}
		// tile: Human
		if (buttonID == 2) {
			OpenMenuProcedure.execute(entity, x, y, z, "HumanSelectorGUI", HumanSelectorGUIMenu::new);
		}
		// tile: Undead
		if (buttonID == 3) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceUndeadGUI", RaceUndeadGUIMenu::new);
		}
		// tile: Dragonborn
		if (buttonID == 5) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceDragonbornGUI", RaceDragonbornGUIMenu::new);
		}
		// tile: Harpy
		if (buttonID == 6) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceHarpyGUI", RaceHarpyGUIMenu::new);
		}
		// tile: Fairies
		if (buttonID == 7) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceFairyGUI", RaceFairyGUIMenu::new);
		}
		// The tiles of Dwarf, Mermaid, Elementalist, Golem have no race screen in this mod yet, so they do nothing.
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs at common setup on the mod bus named in the class annotation. It pairs the class
		// with its encoder, its decoding constructor and its handler.
		CreracesMod.addNetworkMessage(Race1GUIButtonMessage.class, Race1GUIButtonMessage::buffer, Race1GUIButtonMessage::new, Race1GUIButtonMessage::handler);
	}
}
