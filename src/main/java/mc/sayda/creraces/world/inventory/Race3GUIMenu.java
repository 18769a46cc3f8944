/*
 * Hands menu type RACE_3_GUI, the id, the inventory and the extra buffer straight to CreracesMenu;
 * guistate is a static map shared by every instance of this class.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class Race3GUIMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public Race3GUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.RACE_3_GUI.get(), id, inv, extraData);
	}
}
