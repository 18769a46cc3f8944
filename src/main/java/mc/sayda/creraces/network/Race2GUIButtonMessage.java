package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;
import mc.sayda.creraces.world.inventory.RaceBeastmenGUIMenu;
import mc.sayda.creraces.world.inventory.RaceOreadGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Button message of the second race page. It uses the same id, x, y, z layout as the other race
 * pages.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race2GUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads id, x, y, z in the order buffer writes them. Both must change together.
	 */
	public Race2GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race2GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race2GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race2GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is looked up inside the queued task, not on the thread that received the
		// packet.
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
	 * Only ids 0 to 3 have a branch here. Any other id does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// left arrow: the previous page (page 1 wraps to page 3)
		if (buttonID == 0) {
			// Page 2 steps back to page 1, and page 1's right arrow comes here. Keep the pair in
			// step if pages are added.
			OpenMenuProcedure.execute(entity, x, y, z, "Race1GUI", Race1GUIMenu::new);
		}
		// right arrow: the next page (page 3 wraps to page 1)
		if (buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "Race3GUI", Race3GUIMenu::new);
		}
		// tile: Nymphs
		if (buttonID == 2) {
			// The Nymphs tile opens the Oread screen, not a screen named after the tile.
			OpenMenuProcedure.execute(entity, x, y, z, "RaceOreadGUI", RaceOreadGUIMenu::new);
		}
		// tile: Beastmen
		if (buttonID == 3) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceBeastmenGUI", RaceBeastmenGUIMenu::new);
		}
		// The tiles of Giant, Elf, Velox, Ixies, Troll, Orc, Kitsune have no race screen in this mod yet, so they do nothing.
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered at common setup like every other race page message.
		CreracesMod.addNetworkMessage(Race2GUIButtonMessage.class, Race2GUIButtonMessage::buffer, Race2GUIButtonMessage::new, Race2GUIButtonMessage::handler);
	}
}
