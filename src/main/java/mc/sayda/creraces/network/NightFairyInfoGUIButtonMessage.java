/*
 * Carries a press on the night fairy's info screen to the server as a button id and the screen's
 * x, y, z, and switches menus there. Id 0 returns to the night fairy selector, id 1 opens the day
 * fairy's info page and id 2 the autumn fairy's page, each through OpenMenuProcedure with the same
 * coordinates. buffer and the buffer constructor write and read the four ints, handler queues
 * handleButtonAction on the server thread, and registerMessage registers them at common setup.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.DayFairyInfoGUIMenu;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;
import mc.sayda.creraces.world.inventory.RaceAutumnFairyGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NightFairyInfoGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads id, x, y, z in the order buffer writes them.
	 */
	public NightFairyInfoGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public NightFairyInfoGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(NightFairyInfoGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The work is queued so the menu opens on the server thread; the packet is marked handled
	 * before the task runs.
	 */
	public static void handler(NightFairyInfoGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

	/**
	 * The ids are tested one by one, but since they differ, at most one branch runs; any other id
	 * does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// back: this fairy's selector
		if (buttonID == 0) {
			OpenMenuProcedure.execute(entity, x, y, z, "NightFairySelectorGUI", NightFairySelectorGUIMenu::new);
		}
		// the edge buttons walk the round of fairy pages: day, night, autumn
		// left edge: the day fairy's info page
		if (buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "DayFairyInfoGUI", DayFairyInfoGUIMenu::new);
		}
		// right edge: the autumn fairy's page
		if (buttonID == 2) {
			OpenMenuProcedure.execute(entity, x, y, z, "RaceAutumnFairyGUI", RaceAutumnFairyGUIMenu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(NightFairyInfoGUIButtonMessage.class, NightFairyInfoGUIButtonMessage::buffer, NightFairyInfoGUIButtonMessage::new, NightFairyInfoGUIButtonMessage::handler);
	}
}
