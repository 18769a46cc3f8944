package mc.sayda.creraces.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.world.inventory.CR1SelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CR2SelectorGUIButtonMessage {
	private final int buttonID, x, y, z;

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
		// left buttons (far or close, by ButtonPos): back to the race page
		if (buttonID == 0 || buttonID == 1) {
			openMenu(entity, x, y, z, "Race3GUI", Race3GUIMenu::new);
		}
		// select: custom race 22 (no counter: Race0..Race20 only count the built-in races)
		if (buttonID == 2) {
			if (AllowSelectProcedure.execute(entity)) {
				setRace(entity, 22, true);
				entity.m_6915_();
			}
		}
		// right buttons: the other custom race
		if (buttonID == 3 || buttonID == 4) {
			openMenu(entity, x, y, z, "CR1SelectorGUI", CR1SelectorGUIMenu::new);
		}
	}

	/**
	 * Opens the screen of another menu for the player at the same x, y, z, from the server, as
	 * RatDenCenterOpenGUIProcedure does.
	 */
	private static void openMenu(Player entity, int x, int y, int z, String name, IContainerFactory<?> menu) {
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_(name);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}

	/**
	 * Sets the race and its backup copy IsRace2 (which a respawn restores IsRace from). chosen is
	 * HasChoosenRace, which the AllowSelect procedures and the respawn menu read; RaceUpdate makes
	 * the race state be applied again.
	 */
	private static void setRace(Player entity, double race, boolean chosen) {
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = race;
			capability.IsRace2 = race;
			capability.HasChoosenRace = chosen;
			capability.RaceUpdate = true;
			capability.syncPlayerVariables(entity);
		});
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(CR2SelectorGUIButtonMessage.class, CR2SelectorGUIButtonMessage::buffer, CR2SelectorGUIButtonMessage::new, CR2SelectorGUIButtonMessage::handler);
	}
}
