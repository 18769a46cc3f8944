/*
 * Creates the menu of type HELLFIRE_ORB_SHOP_GUI by passing that type, the id, the inventory and
 * the extra buffer to CreracesMenu; guistate is one static map shared by all instances.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class HellfireOrbShopGUIMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public HellfireOrbShopGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.HELLFIRE_ORB_SHOP_GUI.get(), id, inv, extraData);
	}
}
