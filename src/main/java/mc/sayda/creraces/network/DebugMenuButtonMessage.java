package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Button press from the debug menu. Ids 0, 1, 3 and 4 change the pressing player's variables, and
 * 5 goes back.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DebugMenuButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decoder order must match buffer: buttonID, x, y, z.
	 */
	public DebugMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DebugMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DebugMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(DebugMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued onto the main thread before any player variable is touched.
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
		// cdreset: every cooldown back to 0 (the debug options are for creative players only, ShowDebugOptionsProcedure)
		if (buttonID == 0) {
			// The creative check runs here on every press, not only when the screen shows the
			// options.
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// All six cooldown fields go to 0 and are synced once at the end. Nothing happens
				// when the capability is absent.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = 0;
					capability.A2CD = 0;
					capability.UltimateCooldown = 0;
					capability.UltimateCooldown2 = 0;
					capability.PCD = 0;
					capability.PassiveCooldown = 0;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// rankup: RaceRanking + 1 (the debug options are for creative players only, ShowDebugOptionsProcedure)
		if (buttonID == 1) {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				{
					// The current rank is read with a fresh PlayerVariables as fallback, then
					// written only if the capability is present. For example, 2 becomes 3.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking + 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceRanking = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// points: 1000 skill points (the debug options are for creative players only, ShowDebugOptionsProcedure)
		if (buttonID == 3) {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				{
					// This adds to what is there rather than setting it, so 250 points become
					// 1250.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints + 1000;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// ptreset: skill points back to 0 (the debug options are for creative players only, ShowDebugOptionsProcedure)
		if (buttonID == 4) {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				{
					// Unlike the points button, this sets the value instead of adding to it.
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// back: the human selector, where debug gui opens this menu
		if (buttonID == 5) {
			// Opens HumanSelectorGUI at the same x, y, z. No creative check guards this button.
			OpenMenuProcedure.execute(entity, x, y, z, "HumanSelectorGUI", HumanSelectorGUIMenu::new);
		}
		// Legacy (id 2) has nothing behind it in this mod yet, so it does nothing.
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(DebugMenuButtonMessage.class, DebugMenuButtonMessage::buffer, DebugMenuButtonMessage::new, DebugMenuButtonMessage::handler);
	}
}
