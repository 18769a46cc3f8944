/*
 * Acts, on the server, on clicks from the coin conversion shop screen. The usual four-int packet,
 * button ID and block position, is encoded by buffer and decoded in the same order, and handler
 * queues handleButtonAction for the sender. Two buttons switch to the reverse conversion page or
 * the item shop; the third trades Coins for SkillPoints directly in the player's variables
 * capability and syncs the result to that client.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;
import mc.sayda.creraces.world.inventory.ReconvertShopGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConvertShopGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Read order must stay as buffer writes it.
	 */
	public ConvertShopGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ConvertShopGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ConvertShopGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ConvertShopGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued for the main game thread; the packet is marked handled without waiting.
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
			OpenMenuProcedure.execute(entity, x, y, z, "ReconvertShopGUI", ReconvertShopGUIMenu::new);
		}
		// back: the item shop
		if (buttonID == 1) {
			OpenMenuProcedure.execute(entity, x, y, z, "ItemShopGUI", ItemShopGUIMenu::new);
		}
		// cvt: 200 Coins to 100 SkillPoints (label_convert_200_coins, label_to_100_skillpoints)
		if (buttonID == 2) {
			// The check and both writes go through the capability; if the player has none, orElse
			// supplies a fresh PlayerVariables with zero Coins, so the check fails and nothing is
			// written. Example: 350 Coins and 10 SkillPoints become 150 and 110; 199 Coins leaves
			// both as they were.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= 200) {
				{
					// The new value is read before ifPresent runs; each block syncs on its own, so
					// one trade sends two sync packets, the first showing the lowered Coins with
					// SkillPoints not yet raised.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - 200;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints + 100;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(ConvertShopGUIButtonMessage.class, ConvertShopGUIButtonMessage::buffer, ConvertShopGUIButtonMessage::new, ConvertShopGUIButtonMessage::handler);
	}
}
