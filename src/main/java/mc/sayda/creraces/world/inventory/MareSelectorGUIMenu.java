/*
 * Creates the menu of type MARE_SELECTOR_GUI by passing that type, the id, the inventory and the
 * extra buffer to CreracesMenu; guistate is one static map shared by all instances.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class MareSelectorGUIMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public MareSelectorGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.MARE_SELECTOR_GUI.get(), id, inv, extraData);
	}
}
