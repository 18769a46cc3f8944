package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.OpenMenuProcedure;
import mc.sayda.creraces.procedures.SecretNumpadOkProcedure;
import mc.sayda.creraces.procedures.SetRaceProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-bound packet for the human selector screen. It carries the pressed button and the
 * position the screen was opened at.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HumanSelectorGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them: buttonID, x, y, z. Changing one side
	 * alone shifts every field.
	 */
	public HumanSelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public HumanSelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(HumanSelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * enqueueWork moves the action onto the main thread. The packet is marked handled at once,
	 * before that work runs.
	 */
	public static void handler(HumanSelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * Ids with no branch below, such as 1, 6, 13 and 14, do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The screen also runs this on the client's player; the action itself belongs to the server.
		if (world.m_5776_())
			return;
		// left buttons (far or close): back to the first race page
		if (buttonID == 0 || buttonID == 5) {
			OpenMenuProcedure.execute(entity, x, y, z, "Race1GUI", Race1GUIMenu::new);
		}
		// select: human, race 0
		if (buttonID == 2) {
			// When AllowSelectProcedure refuses, nothing changes: no race is set, nothing is
			// counted and the screen stays open.
			if (AllowSelectProcedure.execute(entity)) {
				SetRaceProcedure.execute(entity, 0, true);
				// Race0 counts human picks in the world's map variables. syncData sends the new
				// count out.
				CreracesModVariables.MapVariables.get(world).Race0 = CreracesModVariables.MapVariables.get(world).Race0 + 1;
				CreracesModVariables.MapVariables.get(world).syncData(world);
				entity.m_6915_();
			}
		}
		// debug gui
		if (buttonID == 3) {
			OpenMenuProcedure.execute(entity, x, y, z, "DebugMenu", DebugMenuMenu::new);
		}
		// the small unlabeled button beside debug gui: shows or hides the secret numpad
		if (buttonID == 4) {
			{
				// The read falls back to a fresh PlayerVariables when the capability is missing.
				// The write below only runs when the capability is present, so without one the
				// toggle has no effect.
				boolean _setval = !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SecretNumpad;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SecretNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// numpad keys: ^ > < v b a. numNumpad counts how much of the code ^ ^ v v < > < > b a
		// has been keyed in a row; a wrong key starts over
		if (buttonID == 7 || buttonID == 8 || buttonID == 9 || buttonID == 10 || buttonID == 11 || buttonID == 12) {
			numpadKey(entity, buttonID);
		}
		// ok: the code is checked (10 keys right opens MareInfoGUI)
		if (buttonID == 15) {
			SecretNumpadOkProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * The secret code, as the button ids of its keys: ^ ^ v v < > < > b a.
	 */
	private static final int[] CODE = {7, 7, 10, 10, 9, 8, 9, 8, 11, 12};

	private static void numpadKey(Player entity, int buttonID) {
		// For example, after ^ ^ v, done is 3 and CODE[3] is 10, so v makes it 4 and < makes it 0.
		// A wrong key gives 0 even when it is the code's first key, so ^ ^ ^ ends at 0, not 1. A
		// fractional or negative count also gives 0.
		double done = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).numNumpad;
		// a right key counts one more; a wrong one (or any key after the whole code) starts over
		double _setval = done >= 0 && done < CODE.length && done == Math.floor(done) && CODE[(int) done] == buttonID ? done + 1 : 0;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.numNumpad = _setval;
			capability.syncPlayerVariables(entity);
		});
	}

	/**
	 * Registered at common setup on the mod bus, which the class annotation subscribes to.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(HumanSelectorGUIButtonMessage.class, HumanSelectorGUIButtonMessage::buffer, HumanSelectorGUIButtonMessage::new, HumanSelectorGUIButtonMessage::handler);
	}
}
