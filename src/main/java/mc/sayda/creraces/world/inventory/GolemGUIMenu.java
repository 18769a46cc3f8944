/*
 * Menu with one container slot of its own, registered both as a menu slot and as custom slot 0, so
 * the skill-level procedures can read the item in it. When the menu closes, that item goes back
 * into the player's inventory or is dropped.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

import java.util.HashMap;

public class GolemGUIMenu extends CreracesMenu {
	/**
	 * Static, so one map is shared by every instance of this menu.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	// The golem core whose skill levels the screen shows and the skill buttons raise; it sits in the frame drawn at -29, 16.
	private final SimpleContainer internal = new SimpleContainer(1);

	public GolemGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.GOLEM_GUI.get(), id, inv, extraData);
		// The same Slot object is added to the menu and to customSlots, so both views see one
		// item.
		this.customSlots.put(0, this.m_38897_(new Slot(internal, 0, -21, 24)));
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// The item is dropped if the player is dead, if m_9232_ holds for a server player, or if
		// adding it fails; short-circuiting skips the add in the first two cases.
		if (!playerIn.m_6084_() || playerIn instanceof ServerPlayer _serverPlayer && _serverPlayer.m_9232_() || !playerIn.m_150109_().m_36054_(internal.m_8020_(0)))
			playerIn.m_36176_(internal.m_8020_(0), false);
	}
}
