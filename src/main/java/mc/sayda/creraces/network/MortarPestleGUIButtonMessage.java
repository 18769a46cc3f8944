/*
 * Carries a press on the mortar and pestle screen to the server as a button id and the block
 * position the screen belongs to, and there flips a "grinding" flag on that block's entity. The
 * server checks the distance before it touches the block. It then reads the flag from the block
 * entity's persistent data, inverts it, writes it back and sends a block update. buffer, the
 * buffer constructor and handler form the message, which registerMessage registers at common
 * setup.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MortarPestleGUIButtonMessage {
	private final int buttonID, x, y, z;

	public MortarPestleGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MortarPestleGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MortarPestleGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MortarPestleGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// only a mortar within 8 blocks of the player, so a packet cannot reach far blocks
		if (entity.m_20275_(x + 0.5D, y + 0.5D, z + 0.5D) > 64.0D)
			return;
		// grind: turns the mortar's "grinding" flag (what GrindingReturnTrue/FalseProcedure read) on or off
		if (buttonID == 0) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			// If there is no block entity at the spot, for example because the mortar was broken,
			// the flag is not touched, but the update below still goes out.
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// A missing "grinding" key reads as false, so the first press sets it to true.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128379_("grinding", !_blockEntity.getPersistentData().m_128471_("grinding"));
			// Passes the unchanged state as both old and new, so the block is sent again without a
			// state change; 3 is the flags argument.
			world.m_7260_(_bp, _bs, _bs, 3);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(MortarPestleGUIButtonMessage.class, MortarPestleGUIButtonMessage::buffer, MortarPestleGUIButtonMessage::new, MortarPestleGUIButtonMessage::handler);
	}
}
