/*
 * Lets a golem player spend skill points on the golem core in the open menu, one level of one stat
 * per button press. The screen sends buttonID with x, y, z; buffer and the FriendlyByteBuf
 * constructor move them as four ints in the same order, and handler queues handleButtonAction with
 * the sending player. Each of the four buttons names one level key in the core. golemSkillUp
 * checks the race, the slot, the level cap and the points, charges the price and raises the level,
 * and only then does GolemAttributesProcedure run to apply the new levels.
 */
package mc.sayda.creraces.network;

import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.GolemAttributesProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GolemGUIButtonMessage {
	/**
	 * Only buttonID steers this screen; x, y, z are carried, but handleButtonAction does not use
	 * them.
	 */
	private final int buttonID, x, y, z;

	public GolemGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public GolemGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(GolemGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(GolemGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued rather than run on the network thread, since golemSkillUp changes the
		// player's capability and the item in the menu.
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
		// defense: skill2Level (GolemAttributesProcedure: armor)
		if (buttonID == 0) {
			// Attributes are reapplied only when a level actually rose, so a refused press (wrong
			// race, empty slot, level 8, too few points) skips GolemAttributesProcedure.
			if (golemSkillUp(entity, "skill2Level"))
				GolemAttributesProcedure.execute(entity);
		}
		// strength: skill1Level (GolemAttributesProcedure: attack)
		if (buttonID == 1) {
			if (golemSkillUp(entity, "skill1Level"))
				GolemAttributesProcedure.execute(entity);
		}
		// agility: skill4Level (GolemAttributesProcedure: speed and swim speed)
		if (buttonID == 2) {
			if (golemSkillUp(entity, "skill4Level"))
				GolemAttributesProcedure.execute(entity);
		}
		// health: skill3Level (GolemAttributesProcedure: max health)
		if (buttonID == 3) {
			if (golemSkillUp(entity, "skill3Level"))
				GolemAttributesProcedure.execute(entity);
		}
	}

	/**
	 * Raises one skill level of the golem core in the menu's slot 0 (where GolemAttributesProcedure
	 * reads the levels), paying its price in SkillPoints: 250, 500, 1000 or 2000 (label_250_500_1000_2000)
	 * for levels 1-2, 3-4, 5-6 and 7-8; 8 is the top. Golems (race 8) only. Returns whether it rose.
	 */
	private static boolean golemSkillUp(Player entity, String skill) {
		// Any race other than 8 is refused before the menu or the core is touched.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 8)
			return false;
		// The player's f_36096_ must be a Supplier whose get() returns a Map holding a Slot under
		// key 0; any other menu fails this chain of checks and nothing is charged.
		if (!(entity.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _slots && _slots.get(0) instanceof Slot _slot))
			return false;
		ItemStack core = _slot.m_7993_();
		// If m_41619_ reports true for the stack, nothing is raised or charged.
		if (core.m_41619_())
			return false;
		// The level is kept as a double under the skill's key, so both the cap and the price below
		// work on doubles.
		double level = core.m_41784_().m_128459_(skill);
		if (level >= 8)
			return false;
		// The price doubles every two levels. Level 0 or 1 gives floor 0 and a price of 250; level
		// 3 gives floor(1.5) = 1 and 500; level 7 gives floor(3.5) = 3 and 250 * 8 = 2000.
		double cost = 250 * Math.pow(2, Math.floor(level / 2));
		// The balance is read once here and reused in the lambda, so the new balance is points
		// minus cost; for example, 1200 - 500 = 700.
		double points = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints;
		if (points < cost)
			return false;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.SkillPoints = points - cost;
			capability.syncPlayerVariables(entity);
		});
		// The level is written only after every check has passed and the points have been taken; a
		// press that fails any earlier check leaves both untouched.
		core.m_41784_().m_128347_(skill, level + 1);
		return true;
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(GolemGUIButtonMessage.class, GolemGUIButtonMessage::buffer, GolemGUIButtonMessage::new, GolemGUIButtonMessage::handler);
	}
}
