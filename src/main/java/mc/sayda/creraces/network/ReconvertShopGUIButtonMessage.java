/*
 * Runs presses from the reconvert shop screen on the server: switching the conversion direction,
 * going back to the item shop, or trading skill points for coins. A message holds a button id and
 * a position, written by buffer and read back by the buffer constructor as four ints. handler
 * queues handleButtonAction for the sending player. registerMessage hands the encoder, decoder and
 * handler to CreracesMod at common setup.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.ConvertShopGUIMenu;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReconvertShopGUIButtonMessage {
	/**
	 * The position is only forwarded to OpenMenuProcedure when switching screens.
	 */
	private final int buttonID, x, y, z;

	public ReconvertShopGUIButtonMessage(FriendlyByteBuf buffer) {
		// Must read in buffer's order: id, x, y, z.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ReconvertShopGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ReconvertShopGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ReconvertShopGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork keeps the point and coin changes off the network thread.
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
		// type: the other conversion direction
		if (buttonID == 0) {
			OpenMenuProcedure.execute(entity, x, y, z, "ConvertShopGUI", ConvertShopGUIMenu::new);
		}
		// back: the item shop
		if (buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "ItemShopGUI", ItemShopGUIMenu::new);
		}
		// cvt: 100 SkillPoints to 200 Coins (label_convert_100_skill, label_points_to_200_coins)
		if (buttonID == 2) {
			// Exactly 100 points is enough. If the capability is absent, orElse gives a fresh
			// PlayerVariables to read, and the ifPresent calls below then write nothing.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 100) {
				{
					// New value is worked out from the current one, then stored; for example 250
					// points becomes 150.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - 100;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						// Each field is synced on its own, so the client gets one sync for points
						// and one for coins.
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Coins are read again after the points change, for example 30 becomes 230;
					// the trade never leaves points below zero because of the check above.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins + 200;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Decoder is the buffer constructor; its reads must follow buffer's writes.
		CreracesMod.addNetworkMessage(ReconvertShopGUIButtonMessage.class, ReconvertShopGUIButtonMessage::buffer, ReconvertShopGUIButtonMessage::new, ReconvertShopGUIButtonMessage::handler);
	}
}
