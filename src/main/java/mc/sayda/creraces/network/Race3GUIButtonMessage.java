package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.CR1SelectorGUIMenu;
import mc.sayda.creraces.world.inventory.CR2SelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;
import mc.sayda.creraces.world.inventory.RaceGoblinGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Button message of the third race page, which also holds the custom race tiles.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race3GUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads id, x, y, z in the order buffer writes them.
	 */
	public Race3GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race3GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race3GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race3GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is read inside the queued task.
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
	 * Only ids 0, 1, 4, 5 and 6 have a branch. Ids 2 and 3 and any others do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// left arrow: the previous page (page 1 wraps to page 3)
		if (buttonID == 0) {
			OpenMenuProcedure.execute(entity, x, y, z, "Race2GUI", Race2GUIMenu::new);
		}
		// right arrow: the next page (page 3 wraps to page 1)
		if (buttonID == 1) {
			// Page 3's right arrow goes back to page 1, closing the loop of three pages.
			OpenMenuProcedure.execute(entity, x, y, z, "Race1GUI", Race1GUIMenu::new);
		}
		// tile: Goblin
		if (buttonID == 4) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceGoblinGUI", RaceGoblinGUIMenu::new);
		}
		// tile: custom race 1, offered only while the server config allows custom races
		if (buttonID == 5) {
			// The flag is read from the server's map variables at press time. While UseCustomRaces
			// is false, id 5 opens nothing whatever the screen shows.
			if (CreracesModVariables.MapVariables.get(world).UseCustomRaces)
				OpenMenuProcedure.execute(entity, x, y, z, "CR1SelectorGUI", CR1SelectorGUIMenu::new);
		}
		// tile: custom race 2, offered only while the server config allows custom races
		if (buttonID == 6) {
			// Same gate as id 5. Both custom tiles must keep reading the same flag.
			if (CreracesModVariables.MapVariables.get(world).UseCustomRaces)
				OpenMenuProcedure.execute(entity, x, y, z, "CR2SelectorGUI", CR2SelectorGUIMenu::new);
		}
		// The tiles of Ratkin, Slime have no race screen in this mod yet, so they do nothing.
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered at common setup.
		CreracesMod.addNetworkMessage(Race3GUIButtonMessage.class, Race3GUIButtonMessage::buffer, Race3GUIButtonMessage::new, Race3GUIButtonMessage::handler);
	}
}
